/*
 * Confirms leaving the app. BTN_RIGHT reports the exit to EventTracker before finishing the
 * activity; BTN_LEFT and any other button do nothing.
 */
package com.qualerel.train;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.train.tracking.EventTracker;

class ExitConfirmListener implements ButtonClickListener {
	final TongchengMainUIActivity activity;

	ExitConfirmListener(TongchengMainUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String button) {
		if (button.equals("BTN_LEFT")) {
		} else if (button.equals("BTN_RIGHT")) {
			EventTracker.onAppExit();
			activity.finish();
		}
	}
}
