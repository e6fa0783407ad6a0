package com.qualerel.train;

import android.support.v4.view.ViewPager;

/**
 * Moves the intro's page indicator to the page the pager settles on.
 */
class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
	final FirstIntroActivity activity;

	IntroPageChangeListener(FirstIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.indexIndicator.setSelectIndex(position);
	}
}
