/*
 * Holds references to one flight row's views plus its FlightListActivity, so a recycled row can be
 * rebound without looking its children up again.
 */
package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the child views of a flight_list_item_layout row of FlightListAdapter.
 */
class FlightListViewHolder {
	/**
	 * Only this field is set in the constructor; each view field stays null until the inflating
	 * code assigns it.
	 */
	final FlightListActivity activity;
	LinearLayout firstItemLayout;
	ImageView logoImage;
	TextView flightNameText;
	TextView startTimeText;
	TextView arriveTimeText;
	TextView startAirportText;
	TextView arriveAirportText;
	TextView priceText;
	TextView crossStopText;
	LinearLayout crossStopLayout;
	LinearLayout cabinListLayout;
	ImageView foldIcon;

	FlightListViewHolder(FlightListActivity activity) {
		this.activity = activity;
	}
}
