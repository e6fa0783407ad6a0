/*
 * Dialog callback on the credit-card screen that returns to the order through the activity's
 * backToOrder.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class CreditCardRetryListener implements ButtonClickListener {
	final FlightCreditCardActivity activity;

	CreditCardRetryListener(FlightCreditCardActivity activity) {
		this.activity = activity;
	}

	public void onButtonClick(String buttonTag) {
		// This test holds only for BTN_RIGHT; any other tag does nothing.
		if (!buttonTag.equals("BTN_LEFT") && buttonTag.equals("BTN_RIGHT")) {
			this.activity.backToOrder();
		}
	}
}
