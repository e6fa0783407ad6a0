/*
 * Scrolls the flight detail's scroll view to its bottom when run; it touches views, so it must run
 * on the UI thread.
 */
package com.qualerel.train.common;

import android.view.View;

class FlightScrollToBottomTask implements Runnable {

	final OrderFlightDetail detail;

	FlightScrollToBottomTask(OrderFlightDetail detail) {
		this.detail = detail;
	}

	@Override
	public void run() {
		detail.scrollView.fullScroll(View.FOCUS_DOWN);
	}

}
