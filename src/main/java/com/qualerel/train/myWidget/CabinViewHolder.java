/*
 * Caches a cabin row's label and check icon so recycled rows skip repeated view lookups.
 */
package com.qualerel.train.myWidget;

import android.widget.ImageView;
import android.widget.TextView;

class CabinViewHolder {
	final CabinAdapter adapter;
	TextView label;
	ImageView checkIcon;

	CabinViewHolder(CabinAdapter adapter) {
		this.adapter = adapter;
	}
}
