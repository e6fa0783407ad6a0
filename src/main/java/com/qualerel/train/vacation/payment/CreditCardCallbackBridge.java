/*
 * Passes each dialog result, the value together with its source, straight to the credit-card
 * activity's setExpiry.
 */
package com.qualerel.train.vacation.payment;

import com.qualerel.dialog.ResultCallback;

class CreditCardCallbackBridge implements ResultCallback {

	final VacationCreditCardActivity activity;

	CreditCardCallbackBridge(VacationCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String val, String source) {
		activity.setExpiry(val, source);
	}
}
