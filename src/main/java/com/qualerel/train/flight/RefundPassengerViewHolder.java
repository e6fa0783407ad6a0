/*
 * Caches the name, status, checkbox and background views of one passenger row so
 * RefundPassengerAdapter can reuse them through the row's tag.
 */
package com.qualerel.train.flight;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 乘机人ViewHolder
 */
public final class RefundPassengerViewHolder {
	final FlightRefundPassengerActivity activity;
	
	public TextView passengerName;
	public TextView ticketStatus;
	public CheckBox checkBox;
	public RelativeLayout itemLayout;

	public RefundPassengerViewHolder(FlightRefundPassengerActivity activity) {
		this.activity = activity;
	}
}
