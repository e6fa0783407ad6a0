/*
 * Opens the travel order detail screen for the tapped row after logging event 5064, passing the
 * row's orderId and linkMobile as extras.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.TravelOrderObject;
import com.qualerel.util.AppUtils;

class TravelOrderItemClickListener implements AdapterView.OnItemClickListener {

    TravelOrderItemClickListener(OrderListTravel travel) {
        this.travel = travel;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        AppUtils.logEventType0(travel.activity, 5064, null);
        // The order comes from parent.getItemAtPosition, so the position is resolved through the
        // list's own adapter rather than by indexing orders directly.
        TravelOrderObject order = (TravelOrderObject) parent.getItemAtPosition(position);
        Intent intent = new Intent(travel, OrderTravelDetail.class);
        String orderId = order.getOrderId();
        intent.putExtra("orderId", orderId);
        String linkMobile = order.getLinkMobile();
        intent.putExtra("linkMobile", linkMobile);
        travel.startActivity(intent);
    }

    final OrderListTravel travel;
}
