/*
 * Opens the order detail screen for a flight order after a successful payment, then closes the
 * success screen. The flight type picks the target activity, and both targets receive the order
 * id.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.ResBodyFlight.FlightBrifeObject;
import com.qualerel.train.common.OrderFlightDetail;
import com.qualerel.train.common.OrderInterFlightDetailActivity;

class QuickAlipayOrderClickListener implements View.OnClickListener {

    final FlightQuickAlipaySuccessActivity activity;
    final FlightBrifeObject flightBrief;

    QuickAlipayOrderClickListener(
            FlightQuickAlipaySuccessActivity activity,
            FlightBrifeObject flightBrief) {
        this.activity = activity;
        this.flightBrief = flightBrief;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // International orders go to OrderInterFlightDetailActivity. Domestic orders go to
        // OrderFlightDetail, and only they also get isRealTimeData set to "1".
        if (activity.isInternational) {
            intent.setClass(
                    activity.getApplicationContext(),
                    OrderInterFlightDetailActivity.class);
        } else {
            intent.setClass(activity.getApplicationContext(),
                    OrderFlightDetail.class);
            intent.putExtra("isRealTimeData", "1");
        }
        intent.putExtra("orderId", flightBrief.getOrderId());
        activity.startActivity(intent);
        // finish() follows startActivity, so the success screen is closed after the detail screen
        // is launched.
        activity.finish();
    }
}
