package com.qualerel.train.travel;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches a flash-sale row's views; the adapter keeps it on the row's tag.
 */
class SecKillHelper {
	TextView notBeginText;
	TextView hintTitleText;
	LinearLayout timerLayout;
	ImageView image;
	TextView nameText;
	TextView scoreText;
	TextView scheduleText;
	TextView priceText;
	final TravelSecKillActivity owner;

	SecKillHelper(TravelSecKillActivity owner) {
		this.owner = owner;
	}
}
