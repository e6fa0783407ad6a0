/*
 * Dialog listener that finishes the custom activity when the right button is pressed and does
 * nothing for the left button or any other type.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

class CustomFinishListener implements ButtonClickListener {
	final SceneryCustomActivity activity;

	CustomFinishListener(SceneryCustomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String btnClickType) {
		if (!btnClickType.equals("BTN_LEFT")) {
			if (btnClickType.equals("BTN_RIGHT")) {
				activity.finish();
			}
		}
	}

}
