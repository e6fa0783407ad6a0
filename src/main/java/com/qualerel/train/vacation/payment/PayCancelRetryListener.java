/*
 * Listener for the dialog PaymentResultHandler shows when the payment status is 6001 or 4000; it
 * keeps the handler, and neither button runs a step.
 */
package com.qualerel.train.vacation.payment;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 支付取消提示框的按钮监听
 * 
 */
class PayCancelRetryListener implements ButtonClickListener {

	final PaymentResultHandler activity;

	PayCancelRetryListener(PaymentResultHandler payHandler) {
		activity = payHandler;
	}

	@Override
	public void onButtonClick(String bUTTON) {
		if (bUTTON.equals("BTN_LEFT")) {// 取消

		} else if (bUTTON.equals("BTN_RIGHT")) {// 确定
		}
	}
}
