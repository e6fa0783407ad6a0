/*
 * When a message arrives with arg1 of 120, recalculates prices first and then refreshes the total
 * on the order page; other messages are ignored.
 */
package com.qualerel.train.flight;

import android.os.Handler;
import android.os.Message;

class OrderWriteHandler extends Handler {
	final FlightOrderWriteActivity activity;

	OrderWriteHandler(
			final FlightOrderWriteActivity activity) {

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.arg1 == 120) {

			activity.calculatePrices();

			activity.updateTotalPrice();

		}
	}
}
