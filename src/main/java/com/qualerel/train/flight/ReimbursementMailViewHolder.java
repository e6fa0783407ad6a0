/*
 * Keeps the views of one mail-option row, found once when MailOptionAdapter inflates it, so
 * recycled rows rebind without calling findViewById again.
 */
package com.qualerel.train.flight;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 报销列表ViewHolder
 */
public final class ReimbursementMailViewHolder {
	final FlightReimbursementActivity activity;
	
	public TextView name;
	public TextView price;
	public TextView hint;
	public ImageView icon;
	public RelativeLayout itemLayout;

	public ReimbursementMailViewHolder(FlightReimbursementActivity activity) {
		this.activity = activity;
	}
}
