/*
 * Receives button presses from a payment notice dialog on FlightChoosePaymentActivity. Left and
 * right tags each match an empty branch, so no state changes. buttonTag must not be null.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;

class PaymentNoticeDialogListener implements ButtonClickListener {

	/** 持有Activity对象的隐藏实例 */
	final FlightChoosePaymentActivity activity;

	PaymentNoticeDialogListener(
			FlightChoosePaymentActivity mFlightChoosePaymentActivity) {
		this.activity = mFlightChoosePaymentActivity;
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
