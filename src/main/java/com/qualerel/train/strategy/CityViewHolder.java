/*
 * Caches one city row's image, title and message views, so a reused row needs no further lookups.
 */
package com.qualerel.train.strategy;

import android.widget.ImageView;
import android.widget.TextView;

final class CityViewHolder {
	final CityListAdapter owner;
	ImageView imageView;
	TextView titleView;
	TextView msgView;

	CityViewHolder(CityListAdapter adapter) {
		this.owner = adapter;
	}
}
