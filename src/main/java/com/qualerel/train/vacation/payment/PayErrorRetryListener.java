/*
 * Listener for the dialog PaymentResultHandler shows when reading the payment result text throws;
 * it keeps the handler, and neither button runs a step.
 */
package com.qualerel.train.vacation.payment;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 支付异常提示框的按钮监听
 * 
 */
class PayErrorRetryListener implements ButtonClickListener {

	final PaymentResultHandler activity;

	PayErrorRetryListener(PaymentResultHandler payHandler) {
		activity = payHandler;
	}

	@Override
	public void onButtonClick(String bUTTON) {
		if (bUTTON.equals("BTN_LEFT")) {// 取消

		} else if (bUTTON.equals("BTN_RIGHT")) {// 确定
		}
	}
}
