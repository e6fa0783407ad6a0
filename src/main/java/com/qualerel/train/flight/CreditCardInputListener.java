package com.qualerel.train.flight;

import com.qualerel.dialog.ResultCallback;

/**
 * Passes the picked expiry to the activity, month first and then year.
 */
class CreditCardInputListener implements ResultCallback {
	final FlightCreditCardActivity activity;

	CreditCardInputListener(FlightCreditCardActivity paramFlightCreditCardActivity) {
		this.activity = paramFlightCreditCardActivity;
	}

	@Override
	public void onResult(String expiryMonth, String expiryYear) {
		this.activity.setExpiryDate(expiryMonth, expiryYear);
	}
}
