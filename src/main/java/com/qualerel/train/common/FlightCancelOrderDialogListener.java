/*
 * Handles the cancel-order prompt. Only the right button cancels the order through the detail
 * screen, and the left button triggers nothing here.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class FlightCancelOrderDialogListener implements ButtonClickListener {

	final OrderFlightDetail detail;

	FlightCancelOrderDialogListener(OrderFlightDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
		} else if (tag.equals("BTN_RIGHT")) {
			detail.cancelOrder();
		}
	}

}
