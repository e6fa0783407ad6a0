/*
 * Opens the flight order detail screen for the order summarized on the payment activity, passing
 * the brief's order id as the orderId extra.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.ResBodyFlight.FlightBrifeObject;
import com.qualerel.train.common.OrderFlightDetailDisPlayActivity;
import com.qualerel.util.AppUtils;

class OrderDetailClickListener implements View.OnClickListener {

	final FlightChoosePaymentActivity activity;
	final FlightBrifeObject brief;

	OrderDetailClickListener(FlightChoosePaymentActivity activity,
			FlightBrifeObject brief) {
		this.activity = activity;
		this.brief = brief;
	}

	@Override
	public void onClick(View v) {
		// The event with code 3064 is logged before the detail screen starts; brief must be
		// non-null by the time of the click.
		AppUtils.logEventType0(activity, 3064, null);
		Intent intent = new Intent(activity,
				OrderFlightDetailDisPlayActivity.class);
		intent.putExtra("orderId", brief.getOrderId());
		activity.startActivity(intent);
	}
}
