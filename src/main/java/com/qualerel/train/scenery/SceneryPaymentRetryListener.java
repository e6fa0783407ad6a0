/*
 * Listens to the payment-cancelled dialog that asks the user to pay again; both button branches
 * are empty, so neither flag has any effect.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 支付取消对话框监听
 */
class SceneryPaymentRetryListener implements ButtonClickListener {
	final SceneryPaymentResultHandler handler;

	SceneryPaymentRetryListener(SceneryPaymentResultHandler handler) {
		this.handler = handler;
	}

	public void onButtonClick(String flag) {
		if (flag.equals("BTN_LEFT")) {
			
		} else if (flag.equals("BTN_RIGHT")) {
		}
	}
}
