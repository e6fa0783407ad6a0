/*
 * Confirm-dialog listener for the payment-choice page: "BTN_RIGHT" finishes the activity, while
 * "BTN_LEFT" and any other value leave it open.
 */
package com.qualerel.train.vacation.payment;

import com.qualerel.dialog.ButtonClickListener;

class ChoosePaymentCloseListener implements ButtonClickListener {

	final VacationChoosePaymentActivity activity;

	ChoosePaymentCloseListener(VacationChoosePaymentActivity activity) {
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
