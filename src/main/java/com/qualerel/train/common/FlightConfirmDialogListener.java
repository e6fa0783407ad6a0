/*
 * Handles the confirm prompt. Only the right button moves on to payment through the detail screen,
 * and the left button triggers nothing.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class FlightConfirmDialogListener implements ButtonClickListener {

	final OrderFlightDetail detail;

	FlightConfirmDialogListener(OrderFlightDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
		} else if (tag.equals("BTN_RIGHT")) {
			detail.gotoPayment();
		}
	}

}
