/*
 * Click listener on the payment screen that logs an event and opens the international flight order
 * detail screen. It passes the order id of the flight brief it was built with and sets
 * isHideButton to true.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.ResBodyFlight.FlightBrifeObject;
import com.qualerel.train.common.OrderInterFlightDetailActivity;
import com.qualerel.util.AppUtils;

class InternationalOrderDetailClickListener implements View.OnClickListener {
    final FlightBrifeObject flightBrief;
    final FlightInternationalChoosePaymentActivity activity;

    InternationalOrderDetailClickListener(FlightInternationalChoosePaymentActivity activity, FlightBrifeObject flightBrief) {
        this.activity = activity;
        this.flightBrief = flightBrief;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEventType3(activity, 3214, null);
        Intent flightDetial = new Intent(activity, OrderInterFlightDetailActivity.class);
        // The order id comes from the brief captured at construction, so it stays the same no
        // matter when the tap happens.
        flightDetial.putExtra("orderId", flightBrief.getOrderId());
        flightDetial.putExtra("isHideButton", true);
        activity.startActivity(flightDetial);
    }
}
