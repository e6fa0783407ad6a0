/*
 * Binds the layout's sceneries to list rows and drives paging: binding the last scenery row asks
 * for the next page when no request is pending and more pages exist.
 */
package com.qualerel.train.scenery.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualerel.train.R;
import com.qualerel.train.scenery.view.SceneryListItem;

class SceneryListLayoutAdapter extends BaseAdapter {
	final SceneryListLayout owner;

	SceneryListLayoutAdapter(SceneryListLayout owner) {
		this.owner = owner;
	}

	public int getCount() {
		// Counts only sceneries; the ListView adds the footer row itself.
		return owner.sceneries == null ? 0 : owner.sceneries.size();
	}

	public Object getItem(int position) {
		return owner.sceneries.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View itemView, ViewGroup parent) {
		if (itemView == null) {
			// Rows are inflated without a parent and must be SceneryListItem views for the cast
			// below.
			itemView = owner.activity.layoutInflater.inflate(R.layout.item_scenery_list, null);
		}

		// Short-circuiting calls hasMorePages, which can blank the footer, only when nothing is
		// loading and the last scenery row is bound.
		if ((!owner.loading) && (owner.isNearEnd(position)) && (owner.hasMorePages())) {
			owner.loadPage(owner.getNextPage());
		}

		((SceneryListItem) itemView).bindSceneryWithDistance(owner.activity ,owner.sceneries.get(position)
				, owner.byLonLat, owner.hasNetwork);
		return itemView;
	}
}
