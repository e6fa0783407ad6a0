/*
 * Caches one travel comment row's views as the row tag so TravelCommentAdapter can rebind recycled
 * rows without lookups.
 */
package com.qualerel.train.travel;

import android.widget.TextView;

class TravelCommentViewHolder{
	TextView date; 
	TextView content; 
	TextView grade; 
	TextView user;
	TextView bonus;
	final TravelCommentActivity activity;

	TravelCommentViewHolder(TravelCommentActivity activity) {
		this.activity = activity;
	}
}
