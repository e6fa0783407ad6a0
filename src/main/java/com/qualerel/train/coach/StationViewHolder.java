/*
 * Caches one station row's text views, the contact and address layouts they hide with, and the
 * adapter.
 */
package com.qualerel.train.coach;

import android.widget.LinearLayout;
import android.widget.TextView;

public class StationViewHolder {

	final CoachStationAdapter adapter;
	TextView contactView,addressView,stationNameView;
	LinearLayout addressLayout,contactLayout;

	public StationViewHolder(CoachStationAdapter adapter) {
		this.adapter = adapter;
	}

}
