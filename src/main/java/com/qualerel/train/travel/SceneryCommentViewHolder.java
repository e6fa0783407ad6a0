/*
 * Caches one scenery comment row's views, found once by SceneryCommentAdapter and kept as the row
 * tag for later rebinding.
 */
package com.qualerel.train.travel;

import android.widget.ImageView;
import android.widget.TextView;

class SceneryCommentViewHolder{
	TextView grade; 
	TextView person;
	TextView content;
	
	TextView service;
	TextView traffic;
	TextView purchaseExperience;
	TextView feeling;
	ImageView divider;
	
	TextView bonus;
	TextView date;
	
	final TravelCommentActivity activity;

	SceneryCommentViewHolder(
			TravelCommentActivity activity) {
		this.activity = activity;
	}
}
