/*
 * Holds the views of one receiver row, looked up once at inflation, so ReceiverAdapter can rebind
 * the name, phone, address and check image when the row is reused.
 */
package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 收件人ViewHolder
 */
public final class ReimbursementAddressViewHolder {
	final FlightReimbursementActivity activity;
	
	public TextView name;
	public TextView phone;
	public TextView detail;
	public ImageView selectImage;
	public RelativeLayout itemLayout;

	public ReimbursementAddressViewHolder(FlightReimbursementActivity activity) {
		this.activity = activity;
	}
}
