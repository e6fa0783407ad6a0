/*
 * Opens a scenery's detail screen from a list tap. Sceneries whose isBook is "1" go to
 * SceneryDetailActivity and all others to SceneryDetailNoBuyActivity, with the Scenery passed as
 * the "sceneryObject" extra.
 */
package com.qualerel.train.scenery.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.train.scenery.SceneryDetailActivity;
import com.qualerel.train.scenery.ui.SceneryDetailNoBuyActivity;
import com.qualerel.util.AppUtils;

class SceneryListLayoutItemClickListener implements AdapterView.OnItemClickListener {
	final SceneryListLayout owner;

	SceneryListLayoutItemClickListener(SceneryListLayout owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// the footer row sits right after the last scenery
		if (position == owner.sceneries.size()) return;
		// A null item is ignored as well.
		Scenery scenery = (Scenery) adapterView.getItemAtPosition(position);
		if (scenery == null) return;
		// Logs an event through AppUtils before navigating.
		AppUtils.logEventType0(owner.activity, 4049, null);
		Intent intent;
		// Putting the literal first means a null isBook selects the no-buy screen instead of
		// throwing.
		if ("1".equals(scenery.getIsBook())) {
			intent = new Intent(owner.activity, SceneryDetailActivity.class);
		} else {
			intent = new Intent(owner.activity, SceneryDetailNoBuyActivity.class);
		}
		intent.putExtra("sceneryObject", scenery);
		owner.activity.startActivity(intent);
	}
}
