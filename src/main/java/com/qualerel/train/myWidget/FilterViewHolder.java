package com.qualerel.train.myWidget;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an expandable filter's parent row.
 */
class FilterViewHolder {
	TextView titleText;
	TextView selectedText;
	ImageView arrowImage;
	final ExpandDownView expandView;

	FilterViewHolder(ExpandDownView expandView) {
		this.expandView = expandView;
	}
}
