/*
 * Holds public references to one row's views for FlightAddOrderMailActivity: a container, name,
 * phone and email text and an arrow icon; it has no behaviour of its own.
 */
package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FlightAddOrderMailViewHolder {
	final FlightAddOrderMailActivity activity;
	public RelativeLayout container;
	public TextView nameText;
	public ImageView arrowIcon;
	public TextView phoneText;
	public TextView emailText;

	public FlightAddOrderMailViewHolder(FlightAddOrderMailActivity activity) {
		this.activity = activity;
	}
}
