package com.qualerel.train.scenery;

import android.view.View;

/**
 * A tab of the nearby screen (hotels, food, fun, bus) switches to its page.
 */
class NearTabClickListener implements View.OnClickListener {
	final SceneryNearActivity activity;
	final int tab;

	NearTabClickListener(SceneryNearActivity activity, int tab) {
		this.activity = activity;
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		activity.selectTab(tab);
	}
}
