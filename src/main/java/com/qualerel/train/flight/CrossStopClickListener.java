/*
 * Forwards a click on a domestic flight row's stop area to the row's stop text view, so both areas
 * run the same listener.
 */
package com.qualerel.train.flight;

import android.view.View;

class CrossStopClickListener implements View.OnClickListener {
	final FlightListViewHolder holder;
	final FlightListAdapter adapter;

	CrossStopClickListener(FlightListAdapter adapter,
			FlightListViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	/*
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The holder is the one captured at bind time; in FlightListAdapter the target text view
		// carries a FlightNoClickListener for that row's flight.
		holder.crossStopText.performClick();
	}
}
