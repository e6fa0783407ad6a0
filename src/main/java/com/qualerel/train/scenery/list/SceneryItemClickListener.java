/*
 * Opens a detail screen when a row of the scenery list is tapped, choosing between two activities
 * by the item's booking flag and passing the tapped Scenery as an intent extra.
 */
package com.qualerel.train.scenery.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.train.scenery.SceneryDetailActivity;
import com.qualerel.train.scenery.ui.SceneryDetailNoBuyActivity;

final class SceneryItemClickListener implements AdapterView.OnItemClickListener {
	
	final SceneryListView outer;
	
	SceneryItemClickListener(SceneryListView outer) {
		this.outer = outer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView,
			int position, long id) {
		// The footer added with addFooterView sits at index sceneries.size(), e.g. index 20 with
		// 20 items, so a tap on it is ignored before getItemAtPosition is reached.
		if (position == outer.sceneries.size()) {
			return;
		}

		Scenery sceneryItem = (Scenery) parent.getItemAtPosition(position);
		if (sceneryItem != null) {
			Intent intent;
			// Only the exact string "1" selects the bookable detail screen; any other value,
			// including null, opens the no-buy screen.
			if ("1".equals(sceneryItem.getIsBook())) {
				intent = new Intent(outer.activity, SceneryDetailActivity.class);
			} else {
				intent = new Intent(outer.activity, SceneryDetailNoBuyActivity.class);
			}
			intent.putExtra("sceneryObject", sceneryItem);
			outer.activity.startActivity(intent);
		}
	} 
}
