/*
 * Sleeps 800 ms on the calling thread, then posts a RemoveViewTask to the UI thread, which
 * detaches the stored view from the overlay layout.
 */
package com.qualerel.train.hotel;

import android.view.View;

/** 延迟移除视图任务 */
class DelayedRemoveViewTask implements Runnable {
	final NavigationMapActivity activity;
	final View view;

	DelayedRemoveViewTask(NavigationMapActivity navigationMapActivity, View removedView) {
		activity = navigationMapActivity;
		view = removedView;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(800L);
		} catch (InterruptedException e) {
		}
		activity.runOnUiThread(new RemoveViewTask(this));
	}
}
