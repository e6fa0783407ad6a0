/*
 * Adapter that serves the owning view's scenery list to its ListView, creating SceneryItemView
 * rows when none can be reused and triggering the next page load when the last data row is drawn.
 */
package com.qualerel.train.scenery.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

final class SceneryListAdapter extends BaseAdapter {
	
	final SceneryListView outer;
	
	SceneryListAdapter(SceneryListView outer) {
		this.outer = outer;
	}

	@Override
	public int getCount() {
		// A null list counts as empty; the footer row is added by the ListView and is not counted
		// here.
		return outer.sceneries == null ? 0 : outer.sceneries.size();
	}

	@Override
	public Object getItem(int position) {
		return outer.sceneries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		if (convertView == null) {
			itemView = new SceneryItemView(outer, outer.activity);
		}
		// Requests the next page only when no request is in flight, the last data row is being
		// drawn and the page info says more pages remain.
		if (!outer.loading && outer.isNearEnd(position) && outer.hasMorePages()) {
			outer.loadPage(outer.getNextPage());
		}
		SceneryItemView itemView2 = (SceneryItemView) itemView;
		itemView2.bind(outer.sceneries.get(position));
		return itemView2;
	}
}
