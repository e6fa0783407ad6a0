/*
 * Dismiss callback tied to FlightCreditCardActivity; its onDismiss body is empty, so closing the
 * dialog does nothing here.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

class CreditCardDismissListener implements android.content.DialogInterface.OnDismissListener {
	final FlightCreditCardActivity activity;

	CreditCardDismissListener(FlightCreditCardActivity activity) {
		this.activity = activity;
	}

	public void onDismiss(
			DialogInterface dialog) {
	}
}
