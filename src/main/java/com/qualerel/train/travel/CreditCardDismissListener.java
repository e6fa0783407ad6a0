/*
 * Dismiss listener whose callback is empty, so closing the dialog runs no code here.
 */
package com.qualerel.train.travel;

import android.content.DialogInterface;

class CreditCardDismissListener implements DialogInterface.OnDismissListener {

	final TravelCreditCardActivity activity;

	CreditCardDismissListener(TravelCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}
}
