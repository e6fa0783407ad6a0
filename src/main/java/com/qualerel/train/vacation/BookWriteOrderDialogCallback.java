/*
 * Button callback for a dialog on the booking order form. The right button closes the activity,
 * and the left button does nothing, so the dialog closes and the user stays on the form.
 */
package com.qualerel.train.vacation;

import com.qualerel.dialog.ButtonClickListener;

class BookWriteOrderDialogCallback implements ButtonClickListener {
	final VacationBookWriteOrderActivity activity;

	BookWriteOrderDialogCallback(VacationBookWriteOrderActivity vacationBookWriteOrderActivity) {
		this.activity = vacationBookWriteOrderActivity;
	}

	@Override
	public void onButtonClick(String action) {
		if (action.equals("BTN_LEFT")) {
		} else if (action.equals("BTN_RIGHT")) {
			this.activity.finish();
		}
	}
}
