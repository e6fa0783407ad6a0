/*
 * Opens HotelDetailActivity for the hotel in selectedItem, passing the data as a TrainRoute under
 * the key "data". selectedItem must not be null when this listener runs.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualerel.train.model.TrainRoute;

class HotelDetailClickListener implements View.OnClickListener {
    final HotelSearchActivity activity;

    HotelDetailClickListener(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, HotelDetailActivity.class);
        Bundle bundle = new Bundle();

        // TrainRoute fields carry hotel data: startStation holds the hotel id, endStation the
        // city, transferCity the district, the start and end dates the check-in and check-out
        // dates, startTime the hotel name and stationCode the address.
        TrainRoute route = new TrainRoute();
        route.setStartStation(activity.selectedItem.getHotelId());
        route.setEndStation(activity.searchParams.getCityName());
        route.setTransferCity(activity.searchParams.getDistrictName());
        route.setStartDate(activity.searchParams.getCheckInDate());
        route.setEndDate(activity.searchParams.getCheckOutDate());
        route.setRoundTrip(true);
        route.setStartTime(activity.selectedItem.getHotelName());
        route.setStationCode(activity.selectedItem.getAddress());

        // Status is "Y" only when getZxStatus() equals "1"; any other value, null included, gives
        // "N".
        if ("1".equals(activity.selectedItem.getZxStatus())) {
            route.setStatus("Y");
        } else {
            route.setStatus("N");
        }

        bundle.putSerializable("data", route);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
