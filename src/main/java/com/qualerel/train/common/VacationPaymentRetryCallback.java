/*
 * Listener for the retry dialog built by VacationPaymentHandler; it compares the pressed tag with
 * the left and right tags and does nothing in either case.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class VacationPaymentRetryCallback implements ButtonClickListener {
	final VacationPaymentHandler handler;

	VacationPaymentRetryCallback(VacationPaymentHandler vacationPaymentHandler) {
		this.handler = vacationPaymentHandler;
	}

	@Override
	public void onButtonClick(String buttonTag) {
		if (buttonTag.equals("BTN_LEFT")) {

		}
		if (buttonTag.equals("BTN_RIGHT")) {
		}
	}
}
