package com.qualerel.train.travel;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a phone-only deal row's views; image stays null while offline.
 */
class TravelLineItemHolder {
	ImageView image;
	TextView name;
	TextView purchases;
	TextView schedule;
	TextView price;
	TextView discount;
	TextView reward;
	TextView score;
	TextView fan;
	final TravelMobileExclusiveListActivity owner;

	TravelLineItemHolder(TravelMobileExclusiveListActivity owner) {
		this.owner = owner;
	}
}
