/*
 * Opens scenery detail for the activity's selectedScenery, which the scenery marker tap listener
 * sets, passing it under "sceneryObject".
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.view.View;

class MapSceneryDetailClickListener implements View.OnClickListener {
	final SceneryListMapActivity activity;

	MapSceneryDetailClickListener(SceneryListMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity,
				SceneryDetailActivity.class);
		intent.putExtra("sceneryObject",
				activity.selectedScenery);
		activity.activity.startActivity(intent);
	}
}
