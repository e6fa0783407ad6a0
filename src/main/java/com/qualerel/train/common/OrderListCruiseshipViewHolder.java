/*
 * Caches the five TextViews of one cruise order row, reused through the view tag.
 */
package com.qualerel.train.common;

import android.widget.TextView;

class OrderListCruiseshipViewHolder {
	TextView dateText;
	TextView startDateText;
	TextView priceText;
	TextView nameText;
	TextView stateText;

	final OrderListCruiseshipAdapter outerAdapter;

	OrderListCruiseshipViewHolder(OrderListCruiseshipAdapter adapter) {
		outerAdapter = adapter;
	}
}
