package com.qualerel.train.travel;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a nearby-line row's views on the travel home.
 */
class TravelMainLineViewHolder {
	ImageView imageView;
	TextView nameText;
	TextView purchasesText;
	TextView scheduleText;
	TextView priceText;
	TextView discountText;
	TextView rewardText;
	TextView scoreText;
	TextView fanText;
	final TravelMainActivity owner;

	TravelMainLineViewHolder(TravelMainActivity owner) {
		this.owner = owner;
	}
}
