package com.qualerel.train.travel;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a search-list row's views; imageView stays null while offline.
 */
class TravelLineViewHolder {
	ImageView imageView;
	TextView nameText;
	TextView purchasesText;
	TextView scheduleText;
	TextView priceText;
	TextView discountText;
	TextView rewardText;
	TextView scoreText;
	TextView fanText;
	final TravelListFragment owner;

	TravelLineViewHolder(TravelListFragment owner) {
		this.owner = owner;
	}
}
