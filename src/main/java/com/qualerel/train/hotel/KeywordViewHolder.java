/*
 * Caches a history row's name TextView so KeywordHistoryAdapter can skip repeated lookups.
 */
package com.qualerel.train.hotel;

import android.widget.TextView;

class KeywordViewHolder {
	final HotelSearchKeyWordActivity activity;
	TextView nameView;

	KeywordViewHolder(HotelSearchKeyWordActivity activity) {
		this.activity = activity;
	}

}
