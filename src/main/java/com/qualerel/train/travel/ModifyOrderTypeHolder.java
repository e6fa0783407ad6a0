/*
 * Plain holder for one type row's name text and check image, filled and read back by
 * ModifyOrderTypeAdapter through the row's view tag.
 */
package com.qualerel.train.travel;

import android.widget.ImageView;
import android.widget.TextView;

class ModifyOrderTypeHolder {

	final TravelModifyOrderActiviy activity;

	ImageView checkedView;

	TextView nameView;

	ModifyOrderTypeHolder(final TravelModifyOrderActiviy activity) {
		this.activity = activity;
	}

}
