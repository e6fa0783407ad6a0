/*
 * Button listener for the detail activity that checks for the left and right buttons but takes no
 * action for either. A null button type throws at the first equals call.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

class EmptyButtonListener implements ButtonClickListener {
	final SceneryDetailActivity activity;

	EmptyButtonListener(SceneryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String buttonType) {
		if (buttonType.equals("BTN_LEFT")) {
		} else if (buttonType.equals("BTN_RIGHT")) {
		}
	}
}
