/*
 * Receives button presses from a dialog on the main screen; neither BTN_LEFT nor BTN_RIGHT
 * triggers any action.
 */
package com.qualerel.train;

import com.qualerel.dialog.ButtonClickListener;

class MainDialogListener implements ButtonClickListener {
	final TongchengMainUIActivity activity;

	MainDialogListener(TongchengMainUIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String button) {
		if (button.equals("BTN_LEFT")) {
		} else if (button.equals("BTN_RIGHT")) {
		}
	}
}
