/*
 * Caches the phone, airline name, logo and row layout views of one airline phone list row, so
 * recycled rows skip repeated view lookups.
 */
package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FlightPhoneViewHolder {
	final FlightPhoneActivity activity;
	public TextView telText;
	public TextView companyText;
	public ImageView logoImage;
	public RelativeLayout itemLayout;

    public FlightPhoneViewHolder(FlightPhoneActivity activity) {
        super();
        this.activity = activity;
    }
}
