/*
 * Holds the child views of one hotel row, looked up once at inflation and stored as the row's tag
 * so recycled rows skip findViewById.
 */
package com.qualerel.train.scenery.list;

import android.widget.ImageView;
import android.widget.TextView;

class HotelViewHolder{
	ImageView hotelImage;
	TextView nameText;
	TextView priceText;
	TextView addressText;
	TextView scoreText;
	TextView distanceText;
	ImageView wifiIcon;
	ImageView parkIcon;
	TextView roomTypeText;
	TextView tag1Text;
	TextView tag2Text;
	
	final HotelListView owner;

	HotelViewHolder(HotelListView hotelListView) {
		owner = hotelListView;
	}
}
