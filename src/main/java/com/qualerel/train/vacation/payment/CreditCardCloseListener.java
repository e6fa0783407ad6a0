/*
 * Confirm-dialog listener for the credit-card page: "BTN_RIGHT" finishes the activity, while
 * "BTN_LEFT" and any other value keep it open.
 */
package com.qualerel.train.vacation.payment;

import com.qualerel.dialog.ButtonClickListener;

class CreditCardCloseListener implements ButtonClickListener {

	final VacationCreditCardActivity activity;

	CreditCardCloseListener(VacationCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String bUTTON) {
		if (bUTTON.equals("BTN_LEFT")) {// 取消
		} else if (bUTTON.equals("BTN_RIGHT")) {// 确定
			activity.finish();
		}
	}
}
