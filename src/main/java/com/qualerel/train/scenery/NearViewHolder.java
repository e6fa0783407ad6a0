/*
 * Holder for the child views of a nearby list row plus the owning activity. The constructor sets
 * only the activity; whoever creates it fills the view fields.
 */
package com.qualerel.train.scenery;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

class NearViewHolder {
	final SceneryNearActivity activity;

	NearViewHolder(SceneryNearActivity activity) {
		this.activity = activity;
	}

	TextView nameView;
	TextView extraView;
	TextView priceView;
	TextView distanceView;
	TextView phoneView;
	TextView indexView;
	TextView tagView;
	RatingBar starBar;
	LinearLayout secondCellLayout;

}
