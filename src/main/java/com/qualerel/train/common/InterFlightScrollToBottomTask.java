/*
 * Scrolls the international flight screen's scroll view to the bottom. It must run on the UI
 * thread.
 */
package com.qualerel.train.common;

import android.view.View;

class InterFlightScrollToBottomTask implements Runnable {

	final OrderInterFlightDetailActivity activity;

	InterFlightScrollToBottomTask(OrderInterFlightDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scrollView.fullScroll(View.FOCUS_DOWN);
	}

}
