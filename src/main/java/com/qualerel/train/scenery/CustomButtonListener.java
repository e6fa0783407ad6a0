/*
 * Routes the dialog's two buttons on the custom activity: left closes the activity, right calls
 * getOrderContent, and any other button type does nothing.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

class CustomButtonListener implements ButtonClickListener {
	final SceneryCustomActivity activity;

	CustomButtonListener(SceneryCustomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String buttonType) {
		if (buttonType.equals("BTN_LEFT")) {
			activity.finish();
		} else if (buttonType.equals("BTN_RIGHT")) {
			activity.getOrderContent();
		}
	}

}
