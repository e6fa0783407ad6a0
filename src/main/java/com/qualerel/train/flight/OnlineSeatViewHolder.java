/*
 * Holds the views of one online seat selection row. OnlineSeatAdapter fills it once when the row
 * is inflated and then reuses it through the row's tag.
 */
package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 
 * 显示网上选座的ViewHolder
 */
public final class OnlineSeatViewHolder {

	final FlightOnlineSeatSelectionActivity activity;
	
	public OnlineSeatViewHolder(final FlightOnlineSeatSelectionActivity activity) {
		this.activity = activity;
	}

	public TextView companyName;

	public TextView hint;

	public ImageView leftLogo;

	public ImageView rightLogo;

	public RelativeLayout itemLayout;
}
