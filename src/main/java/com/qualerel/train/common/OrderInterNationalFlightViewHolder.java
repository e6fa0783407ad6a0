/*
 * Holds the six TextViews of one international flight order row, so the adapter finds them once
 * and reuses them through the view tag.
 */
package com.qualerel.train.common;

import android.widget.TextView;

public final class OrderInterNationalFlightViewHolder {
	public TextView startTimeText;
	public TextView locationText;
	public TextView priceText;
	public TextView stateText;
	public TextView timeText;
	public TextView dcText;

	final OrderInterNationalListFlight outerFlight;

	public OrderInterNationalFlightViewHolder(OrderInterNationalListFlight flight) {
		outerFlight = flight;
	}
}
