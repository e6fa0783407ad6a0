/*
 * The right button cancels the order whose id the activity holds, read at click time rather than
 * when built. The left button does nothing.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class InterFlightCancelOrderListener implements ButtonClickListener {

	final OrderInterFlightDetailActivity activity;

	InterFlightCancelOrderListener(OrderInterFlightDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
		} else if (tag.equals("BTN_RIGHT")) {
			activity.cancelOrder(activity.orderId);
		}
	}

}
