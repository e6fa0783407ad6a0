/*
 * Scrolls the main activity's scroll view fully to the top when run. As a Runnable, it can be
 * posted to run later.
 */
package com.qualerel.train.strategy;

import android.widget.ScrollView;

class ScrollToTopRunnable implements Runnable {
	final StrategyMainActivity activity;

	ScrollToTopRunnable(StrategyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
}
