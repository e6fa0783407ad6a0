package com.qualerel.train.scenery.list;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one travel line row, found once when the row is built.
 */
class TravelLineViewHolder {
	ImageView imageView;
	TextView nameView;
	TextView purchasesView;
	TextView scheduleView;
	TextView priceView;
	TextView discountView;
	TextView rewardView;
	TextView scoreView;

	final TravelLineListView outer;

	TravelLineViewHolder(TravelLineListView outer) {
		this.outer = outer;
	}
}
