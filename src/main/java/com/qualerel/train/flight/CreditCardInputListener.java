package com.qualerel.train.flight;

import com.qualerel.dialog.ResultCallback;

/**
 * Passes the picked expiry to the activity, year first and then month.
 */
class CreditCardInputListener implements ResultCallback {
	final FlightCreditCardActivity activity;

	CreditCardInputListener(FlightCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String expiryYear, String expiryMonth) {
		this.activity.setExpiryDate(expiryYear, expiryMonth);
	}
}
