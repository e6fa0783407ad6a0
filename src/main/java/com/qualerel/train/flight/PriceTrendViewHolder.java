package com.qualerel.train.flight;

import android.widget.TextView;

/**
 * Holds the five text views of a price trend row, so a recycled row can be refilled without
 * repeating findViewById.
 */
class PriceTrendViewHolder {

	final FlightPriceTrendDetailActivity activity;
	TextView dateText;
	TextView airlineText;
	TextView flightNumText;
	TextView priceText;
	TextView discountText;

    PriceTrendViewHolder(FlightPriceTrendDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
