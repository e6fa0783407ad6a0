/*
 * Row holder for TravelDetailLineAdapter, keeping the name and price TextViews so a recycled row
 * skips findViewById.
 */
package com.qualerel.train.travel;

import android.widget.TextView;

class TravelDetailLineViewHolder {
	TextView nameView;
	TextView priceView;
	final TravelDetailActivity activity;

	TravelDetailLineViewHolder(TravelDetailActivity activity) {
		this.activity = activity;
	}
}
