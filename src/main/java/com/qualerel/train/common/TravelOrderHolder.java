/*
 * Caches the five text views of one travel order row, so a recycled row can be rebound without
 * repeated findViewById lookups.
 */
package com.qualerel.train.common;

import android.widget.TextView;

class TravelOrderHolder {
	TravelOrderHolder(OrderListTravel orderListTravel) {
		this.orderListTravel = orderListTravel;
	}

	TextView dateView;
	TextView nameView;
	TextView priceView;
	TextView stateView;
	TextView playTimeView;

	final OrderListTravel orderListTravel;

}
