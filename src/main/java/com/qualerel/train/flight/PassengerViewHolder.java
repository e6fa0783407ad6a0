/*
 * Holds one passenger row's views, looked up once at inflate time, so PassengerListAdapter can
 * rebind recycled rows without calling findViewById again.
 */
package com.qualerel.train.flight;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PassengerViewHolder {
    public TextView nameText;
    public TextView numberText;
    public CheckBox checkBox;
    public RelativeLayout rightLayout;
    public RelativeLayout itemLayout;
    final FlightInterPassengerListActivity activity;

    public PassengerViewHolder(FlightInterPassengerListActivity activity) {
        this.activity = activity;
    }
}
