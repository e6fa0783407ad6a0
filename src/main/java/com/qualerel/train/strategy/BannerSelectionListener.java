/*
 * Keeps a page indicator in step with its banner: the indicator gets the position modulo the data
 * size, and the raw position is stored as currentIndex.
 */
package com.qualerel.train.strategy;

import android.view.View;
import android.widget.AdapterView;

class BannerSelectionListener implements AdapterView.OnItemSelectedListener {
	final HuanDengPControlLayout layout;

	BannerSelectionListener(HuanDengPControlLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// listData must not be empty, because a modulo by zero throws; with 4 items, position 9
		// marks indicator 1.
		layout.im1.setSelectIndex(position % layout.listData.size());
		layout.currentIndex = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
