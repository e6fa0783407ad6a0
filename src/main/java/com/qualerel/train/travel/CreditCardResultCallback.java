/*
 * Passes the month and year picked in a dialog straight to activity.updateValidity, in that order.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ResultCallback;

class CreditCardResultCallback implements ResultCallback {

	final TravelCreditCardActivity activity;

	CreditCardResultCallback(TravelCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String month, String year) {
		activity.updateValidity(month, year);
	}

}
