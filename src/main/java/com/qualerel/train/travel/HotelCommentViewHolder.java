/*
 * Holds one hotel comment row's views, found once by HotelCommentAdapter and stored as the row tag
 * for reuse.
 */
package com.qualerel.train.travel;

import android.widget.LinearLayout;
import android.widget.TextView;

class HotelCommentViewHolder{
	TextView date; 
	TextView content; 
	TextView grade; 
	TextView bonus;
	TextView roomType;
	LinearLayout bonusLayout, background;
	
	final TravelCommentActivity activity;

	HotelCommentViewHolder(TravelCommentActivity activity) {
		this.activity = activity;
	}
}
