/*
 * Button callback for a credit-card screen dialog; no tag, BTN_LEFT included, leads to any action
 * in this class.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class CreditCardDialogCloseListener implements ButtonClickListener {
	final FlightCreditCardActivity activity;

	CreditCardDialogCloseListener(FlightCreditCardActivity activity) {
		this.activity = activity;
	}

	public void onButtonClick(String buttonTag) {
		if (buttonTag.equals("BTN_LEFT")) {
			return;
		}
	}
}
