/*
 * Handles a tap on a flight's date. Event 3105 is logged on every tap, and the flight is stored
 * and requestFlightDynamic called only when order detail has loaded and the flight departs today.
 */
package com.qualerel.train.common;

import android.view.View;

import com.qualerel.entity.Flight.FlightObj;
import com.qualerel.util.AppUtils;

class FlightDateClickListener implements View.OnClickListener {

	final OrderFlightDetail detail;

	final FlightObj flight;

	FlightDateClickListener(OrderFlightDetail detail, final FlightObj flight) {
		this.detail = detail;
		this.flight = flight;
	}

	@Override
	public void onClick(View v) {
		AppUtils.logEventType0(detail, 3105, null);
		if (detail.orderDetail != null && detail.isToday(flight.getDepDate())) {
			detail.selectedFlight = flight;
			detail.requestFlightDynamic();
		}
	}

}
