/*
 * On each page selection, records the position, refreshes the title, and reloads the selected
 * WebView if its last load failed.
 */
package com.qualerel.train.strategy;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * 目的地tab，城市玩乐的页面切换事件
 * 
 */
class StrategyAttrsPageListener implements OnPageChangeListener {
	final StrategyAttrsScrollActivity activity;

	StrategyAttrsPageListener(StrategyAttrsScrollActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {

		activity.currentPos = position;
		activity.setTitleResource();
		// The flag is set true right after the reload is requested, so a new error callback can
		// clear it again.
		if (!activity.connectedFlags[activity.currentPos]) {
			activity.webViews.get(activity.currentPos).loadUrl(
					activity.webViews.get(activity.currentPos).getUrl());
			activity.connectedFlags[activity.currentPos] = true;
		}

	}
}
