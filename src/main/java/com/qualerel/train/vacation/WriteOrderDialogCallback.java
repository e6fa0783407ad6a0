/*
 * Button callback for a dialog on the order form: the right button closes the activity, the left
 * button does nothing.
 */
package com.qualerel.train.vacation;

import com.qualerel.dialog.ButtonClickListener;

class WriteOrderDialogCallback implements ButtonClickListener {
	final VacationWriteOrderActivity activity;

	WriteOrderDialogCallback(VacationWriteOrderActivity vacationWriteOrderActivity) {
		this.activity = vacationWriteOrderActivity;
	}

	@Override
	public void onButtonClick(String action) {
		if (action.equals("BTN_LEFT")) {
		} else if (action.equals("BTN_RIGHT")) {
			this.activity.finish();
		}
	}
}
