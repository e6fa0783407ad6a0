/*
 * Starts the given intent after writing select = 1 into the given bundle and attaching that bundle
 * as extras.
 */
package com.qualerel.train.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 以 select=1 打开选择页面
 * 
 * 
 */
class ZZSelectFirstClickListener implements View.OnClickListener {

	final TrainZZListActivity activity;
	final Bundle bundle;
	final Intent intent;

	ZZSelectFirstClickListener(TrainZZListActivity activity,
			Bundle bundle, Intent intent) {
		this.activity = activity;
		this.bundle = bundle;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		// putInt replaces any earlier "select" in this bundle, so if the second-choice listener
		// shares the bundle, the value changes with each click.
		bundle.putInt("select", 1);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
