/*
 * Holds the views of one return-flight row (logo, airline name, times, airports, price and order
 * button) and the calendar screen whose list the row belongs to.
 */
package com.qualerel.train.flight;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of a flight_back_list_item_layout row of FlightBackListAdapter.
 */
class FlightBackViewHolder {
	final FlightBackScrollCalendarActivity activity;
	ImageView logoView;
	TextView nameView;
	TextView startTimeView;
	TextView arriveTimeView;
	TextView startAirportView;
	TextView arriveAirportView;
	TextView priceView;
	Button orderButton;

	FlightBackViewHolder(FlightBackScrollCalendarActivity activity) {
		this.activity = activity;
	}
}
