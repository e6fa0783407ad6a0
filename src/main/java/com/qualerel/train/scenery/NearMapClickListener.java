package com.qualerel.train.scenery;

import android.view.View;

/**
 * Switches the nearby screen between its lists and the map.
 */
class NearMapClickListener implements View.OnClickListener {
	final SceneryNearActivity activity;

	NearMapClickListener(SceneryNearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleMap();
	}
}
