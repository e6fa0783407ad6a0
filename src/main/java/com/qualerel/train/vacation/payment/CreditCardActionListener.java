/*
 * Receives button presses from a credit-card page dialog; "BTN_LEFT" returns at once and other
 * values reach the end of the method with no further step.
 */
package com.qualerel.train.vacation.payment;

import com.qualerel.dialog.ButtonClickListener;

class CreditCardActionListener implements ButtonClickListener {

	final VacationCreditCardActivity activity;

	CreditCardActionListener(VacationCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String bUTTON) {
		if (bUTTON.equals("BTN_LEFT")) {
			return;
		}
	}
}
