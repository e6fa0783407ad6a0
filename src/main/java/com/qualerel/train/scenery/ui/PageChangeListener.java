/*
 * Whenever a page is selected, writes the 1-based page number over the image count into the
 * activity's action bar title. The scroll callbacks do nothing.
 */
package com.qualerel.train.scenery.ui;

import android.support.v4.view.ViewPager;

/**
 * Keeps the picture index in the title, e.g. "3/8".
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final SceneryImageDetailActivity activity;

	PageChangeListener(SceneryImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// position starts at 0, so the first of 8 pictures shows "1/8".
		activity.setActionBarTitle((position + 1) + "/" + activity.imageObjects.size());
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
