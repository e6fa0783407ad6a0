/*
 * Dismiss listener for a credit-card page dialog; dismissing the dialog triggers no action here.
 */
package com.qualerel.train.vacation.payment;

import android.content.DialogInterface;

class CreditCardDismissListener implements DialogInterface.OnDismissListener {

	final VacationCreditCardActivity activity;

	CreditCardDismissListener(VacationCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}

}
