/*
 * Dialog listener that leaves the custom activity through backWithoutConfirm on the right button
 * and ignores every other button type.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

class CustomConfirmListener implements ButtonClickListener {
	final SceneryCustomActivity activity;

	CustomConfirmListener(SceneryCustomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String btnClickType) {
		// Only BTN_RIGHT passes this test, because a right-button value can never also equal
		// BTN_LEFT.
		if (!btnClickType.equals("BTN_LEFT") && btnClickType.equals("BTN_RIGHT")) {
			SceneryCustomActivity.backWithoutConfirm(activity);
		}
	}

}
