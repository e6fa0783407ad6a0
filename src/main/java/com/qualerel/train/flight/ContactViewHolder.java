package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one receiver row so ReceiverListAdapter can refill a recycled row without
 * repeated findViewById lookups.
 */
public final class ContactViewHolder {
	
	public RelativeLayout leftLayout;
	public RelativeLayout contactLayout;
	public ImageView checkIcon;
	public TextView nameView;
	final FlightAddressListActivity activity;

	public ContactViewHolder(FlightAddressListActivity activity) {
		this.activity = activity;
	}

}
