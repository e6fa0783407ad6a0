/*
 * Holds one hotel row's views, filled once by HotelListAdapter.getView and stored as the row's tag
 * so recycled rows skip findViewById.
 */
package com.qualerel.train.hotel;

import android.widget.ImageView;
import android.widget.TextView;

class HotelListViewHolder {

	TextView hotelName;
	TextView priceText, distanceText, addressText, scoreText,roomTypeText;
	TextView tag1Text, tag2Text,fullRoomTagText;
	ImageView hotelImage;
	ImageView wifiIcon, parkIcon;

	final HotelSearchActivity activity;

	HotelListViewHolder(HotelSearchActivity a) {
		activity = a;
	}
}
