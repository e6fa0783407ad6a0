/*
 * Holds the title view of one tourist guide cell, so TouristGuideAdapter can reuse it.
 */
package com.qualerel.train.strategy;

import android.widget.TextView;

final class TouristGuideViewHolder {
	final TouristGuideAdapter owner;
	TextView titleView;

	TouristGuideViewHolder(TouristGuideAdapter adapter) {
		this.owner = adapter;
	}
}
