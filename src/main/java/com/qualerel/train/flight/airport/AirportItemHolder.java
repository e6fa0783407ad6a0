/*
 * Holds the name label and background layout of one facility row, so bind needs no view lookups.
 */
package com.qualerel.train.flight.airport;

import android.widget.RelativeLayout;
import android.widget.TextView;

class AirportItemHolder {
	final AirportFacilityFragment fragment;
	public TextView nameText;
	public RelativeLayout itemLayout;
	
	AirportItemHolder(AirportFacilityFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
