/*
 * Button listener for a credit-card page dialog; it checks for "BTN_LEFT" and changes no state for
 * any button.
 */
package com.qualerel.train.vacation.payment;

import com.qualerel.dialog.ButtonClickListener;

class CreditCardDialogListener implements ButtonClickListener {
	final VacationCreditCardActivity activity;

	CreditCardDialogListener(VacationCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String bUTTON) {
		if (bUTTON.equals("BTN_LEFT")) {// 取消
		}
	}
}
