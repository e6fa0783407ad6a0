/*
 * Holds one insurance row's views, cached in the row's tag by InsureAdapter so recycled rows skip
 * findViewById; also keeps the activity.
 */
package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class InsureViewHolder {
	public ImageView checkBox;
	public TextView priceText;
	public TextView titleText;
	public TextView hintText;
	public RelativeLayout itemLayout;
	final FlightInsureActivity activity;

	public InsureViewHolder(FlightInsureActivity activity) {
		this.activity = activity;
	}
}
