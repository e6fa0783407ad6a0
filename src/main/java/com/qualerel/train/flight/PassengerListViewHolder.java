/*
 * Caches the name, number, selection checkbox and layout views of one passenger row, so a recycled
 * row reuses them instead of looking them up again.
 */
package com.qualerel.train.flight;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PassengerListViewHolder {
	final FlightPassengerListActivity activity;
	public TextView nameText;
	public TextView numberText;
	public CheckBox selectCheck;
	public RelativeLayout itemLayout;
	public RelativeLayout rightLayout;

    public PassengerListViewHolder(FlightPassengerListActivity activity) {
        super();
        this.activity = activity;
    }
}
