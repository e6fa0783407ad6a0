/*
 * Handles the book button on a cabin row. It stores the chosen flight and cabin positions in the
 * activity, then sends the user to login, to special cabin booking or to temporary order creation.
 */
package com.qualerel.train.flight;

import android.view.View;

import com.qualerel.entity.Flight.CabinObject;
import com.qualerel.entity.Flight.FlightObject;
import com.qualerel.util.AppConfig;

/**
 * 预订按钮点击事件监听
 */
class CabinBookClickListener
        implements
        android.view.View.OnClickListener {
    final FlightListAdapter adapter;

    final int groupPosition;

    final int cabinPosition;

    final CabinObject cabin;

    final FlightObject flight;

    CabinBookClickListener(
            final FlightListAdapter adapter, final int g_position,
            final int c_position, final CabinObject cabin,
            final FlightObject flight) {
        this.adapter = adapter;
        groupPosition = g_position;
        cabinPosition = c_position;
        this.cabin = cabin;
        this.flight = flight;
    }

    public void onClick(View v) {
        // The positions are stored before the login check, so they are already set when the user
        // is sent to log in.
        adapter.activity.selectedFlightPosition = groupPosition;
        adapter.activity.selectedCabinPosition = cabinPosition;
        if (!AppConfig.loggedIn) {
            adapter.activity.goToLogin();
            return;
        }
        // Shape type "8" or "9" goes to bookSpecialCabin with this flight and cabin; every other
        // type creates a temporary order.
        if ((cabin.getShapeType().equals("8"))
                || (cabin.getShapeType().equals("9"))) {
            adapter.activity.bookSpecialCabin(flight, cabin);
            return;
        }
        adapter.activity.getCreateFlightTempOrder();
    }
}
