/*
 * Receives button presses from a payment dialog for FlightChoosePaymentActivity. Neither the left
 * nor the right branch does anything, and a null buttonTag would throw.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class PaymentDialogListener implements ButtonClickListener {
	/** 持有Activity对象的隐藏实例 */
	final FlightChoosePaymentActivity activity;

	PaymentDialogListener(FlightChoosePaymentActivity cashierActivity) {
		this.activity = cashierActivity;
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
