/*
 * Listener for the remove-seat dialog. BTN_LEFT clears the activity's selectedSeatItem, BTN_RIGHT
 * calls requestRemoveSeat, and any other tag does nothing.
 */
package com.qualerel.train.assistant.flight;

import com.qualerel.dialog.ButtonClickListener;

class RemoveSeatListener implements ButtonClickListener {

	final FlightSeatChooseActivity activity;

	RemoveSeatListener(FlightSeatChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String buttonTag) {
		if (buttonTag.equals("BTN_LEFT")) {
			activity.selectedSeatItem = null;
		} else if (buttonTag.equals("BTN_RIGHT")) {
			activity.requestRemoveSeat();
		}
	}

}
