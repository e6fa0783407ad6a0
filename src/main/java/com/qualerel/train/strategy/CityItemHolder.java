/*
 * Caches the single text view of a city selection row, stored as the row's tag.
 */
package com.qualerel.train.strategy;

import android.widget.TextView;

class CityItemHolder {
	final CityItemAdapter adapter;
	public TextView text;

	CityItemHolder(CityItemAdapter adapter) {
		this.adapter = adapter;
	}
}
