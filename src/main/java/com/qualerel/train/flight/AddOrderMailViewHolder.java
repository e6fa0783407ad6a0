/*
 * Holds the views of one list row, filled in once when the row is inflated, so later redraws can
 * reuse them without looking them up again.
 */
package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 发票列表ViewHolder
 */
public final class AddOrderMailViewHolder {
	final FlightAddOrderMailActivity activity;
	
	public TextView name;
	public TextView price;
	public TextView hint;
	public ImageView icon;
	public RelativeLayout itemLayout;

	public AddOrderMailViewHolder(FlightAddOrderMailActivity activity) {
		this.activity = activity;
	}
}
