/*
 * Receives button presses from the payment-failed dialog that PaymentResultHandler shows. The left
 * and right branches are both empty, so nothing changes.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class PaymentFailDialogListener implements ButtonClickListener {

	/** 所属的支付结果Handler */
	final PaymentResultHandler handler;

	PaymentFailDialogListener(PaymentResultHandler handler) {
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

		} else if (buttonTag.equals("BTN_RIGHT")) {

		}
	}
}
