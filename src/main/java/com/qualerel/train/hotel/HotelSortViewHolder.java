/*
 * Caches the single text view of a sort row for reuse by HotelSortAdapter.
 */
package com.qualerel.train.hotel;

import android.widget.TextView;

class HotelSortViewHolder {
	final HotelTuanGouActivity activity;
	
	HotelSortViewHolder(HotelTuanGouActivity _activity) {
		activity = _activity;
	}
	
	TextView textView;
}
