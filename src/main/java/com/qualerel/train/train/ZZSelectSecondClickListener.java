/*
 * Starts the given intent after writing select = 2 into the given bundle and attaching that bundle
 * as extras.
 */
package com.qualerel.train.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 以 select=2 打开选择页面
 * 
 * 
 */
class ZZSelectSecondClickListener implements View.OnClickListener {

	final TrainZZListActivity activity;
	final Bundle bundle;
	final Intent intent;

	ZZSelectSecondClickListener(TrainZZListActivity activity,
			Bundle bundle, Intent intent) {
		this.activity = activity;
		this.bundle = bundle;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		// putInt replaces any earlier "select" in this bundle, so if the first-choice listener
		// shares the bundle, the value changes with each click.
		bundle.putInt("select", 2);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
