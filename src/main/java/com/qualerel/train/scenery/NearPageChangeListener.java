package com.qualerel.train.scenery;

import android.support.v4.view.ViewPager;

/**
 * Swiping the nearby pager selects the matching tab.
 */
class NearPageChangeListener implements ViewPager.OnPageChangeListener {
	final SceneryNearActivity activity;

	NearPageChangeListener(SceneryNearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
