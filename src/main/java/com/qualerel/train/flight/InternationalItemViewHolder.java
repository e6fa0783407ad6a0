/*
 * Caches the child views of one international flight row so FlightInternationalListAdapter looks
 * them up once per inflated view and reuses them when the row is recycled.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class InternationalItemViewHolder {
	final FlightInternationalListAdapter adapter;
	RelativeLayout topLayout;
	TextView priceText;
	TextView companyText;
	TextView taxText;
	TextView flyTimeText;
	TextView arrivalTimeText;
	TextView flyAirportText;
	TextView arrivalAirportText;
	ImageView detailIcon;
	LinearLayout detailLayout;
	/**
	 * This view shows when a flight has several segments or a stop, and a click on it starts
	 * ordering through OrderClickListener.
	 */
	View detailView;
	TextView daysText;
	TextView departureCityText;
	TextView arrivalCityText;
	LinearLayout segmentListLayout;
	ImageView stopLeftIcon;
	ImageView stopRightIcon;
	ImageView changeIcon;

	InternationalItemViewHolder(FlightInternationalListAdapter adapter) {
		this.adapter = adapter;
	}
}
