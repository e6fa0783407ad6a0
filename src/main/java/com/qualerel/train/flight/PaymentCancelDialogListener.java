/*
 * Receives button presses from the cancel dialog that PaymentResultHandler shows. The left and
 * right tags are told apart, but neither branch runs any code, so a press changes no state.
 * buttonTag must not be null.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 支付宝结果回调监听器
 */
class PaymentCancelDialogListener implements ButtonClickListener {

	/** 所属的支付结果Handler */
	final PaymentResultHandler handler;

	PaymentCancelDialogListener(PaymentResultHandler handler) {
		this.handler = handler;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.qualerel.dialog.ButtonClickListener#onButtonClick(java.lang.String)
	 */
	@Override
	public void onButtonClick(String buttonTag) {

		if (buttonTag.equals("BTN_LEFT")) {

		} else {
			if (buttonTag.equals("BTN_RIGHT")) {

			}
		}
	}
}
