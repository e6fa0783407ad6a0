/*
 * Dialog listener that finishes FlightSeatChooseActivity when BTN_RIGHT is pressed; every other
 * tag leaves the activity open.
 */
package com.qualerel.train.assistant.flight;

import com.qualerel.dialog.ButtonClickListener;

class ExitDialogListener implements ButtonClickListener {

	final FlightSeatChooseActivity activity;

	ExitDialogListener(FlightSeatChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String tag) {
		if (!tag.equals("BTN_LEFT") && tag.equals("BTN_RIGHT")) {
			activity.finish();
		}
	}

}
