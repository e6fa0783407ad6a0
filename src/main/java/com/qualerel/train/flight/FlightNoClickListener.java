/*
 * When a row's flight number is tapped, shows the details for that flight number through the
 * activity's showFlightInfo.
 */
package com.qualerel.train.flight;

import android.view.View;

import com.qualerel.entity.Flight.FlightObject;

/**
 * 航班号点击事件
 * 
 */
class FlightNoClickListener implements
		android.view.View.OnClickListener {

	final FlightListAdapter adapter;

	final FlightObject flight;

	FlightNoClickListener(
			final FlightListAdapter adapter,
			final FlightObject flight) {
		this.adapter = adapter;
		this.flight = flight;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showFlightInfo(flight.getFlightNo());
	}

}
