package com.qualerel.train.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.TravelOrderObject;
import com.qualerel.util.AppUtils;

class TravelOrderItemClickListener implements AdapterView.OnItemClickListener {

    TravelOrderItemClickListener(OrderListTravel orderlisttravel) {
        travel = orderlisttravel;
    }

    /**
     * The item is fetched through the AdapterView, so positions account for any header rows the
     * list adds. Opens the detail screen with the order id and contact mobile.
     */
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        AppUtils.logEventType0(travel.activity, 5064, null);
        TravelOrderObject travelorderobject = (TravelOrderObject) adapterview.getItemAtPosition(i);
        Intent intent = new Intent(travel, OrderTravelDetail.class);
        String s = travelorderobject.getOrderId();
        intent.putExtra("orderId", s);
        String s1 = travelorderobject.getLinkMobile();
        intent.putExtra("linkMobile", s1);
        travel.startActivity(intent);
    }

    final OrderListTravel travel;
}
