/*
 * Holds the views of one group-buy row; HotelGroupBuyAdapter fills it once on inflation, so reused
 * rows need no lookups.
 */
package com.qualerel.train.hotel;

import android.widget.ImageView;
import android.widget.TextView;

class HotelGroupBuyViewHolder 
{
	HotelGroupBuyViewHolder(HotelTuanGouActivity _activity) {
		activity = _activity;
	}
	
	final HotelTuanGouActivity activity;
	ImageView imageView;
	TextView nameView;
	TextView buyNumbersView;
	TextView priceView;
	TextView oldPriceView;
	TextView areaView;
	TextView discountFlagView;
	TextView minusPriceView;
}
