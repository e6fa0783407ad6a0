/*
 * Scrolls the stops ScrollView down by 45 times the offset, times the holder's scale; for example,
 * offset 4 at scale 2.0 scrolls by 360.
 */
package com.qualerel.train.train;

import android.widget.ScrollView;

import com.qualerel.train.R;

/**
 * 站点滚动定位
 *
 */
class ScrollStopRunnable implements Runnable {

	final LocationHolder task;

	ScrollStopRunnable(LocationHolder holder) {
		task = holder;
	}

	@Override
	public void run() {
		// A zero or negative offset leaves the scroll position unchanged.
		if (task.offset > 0) {
			ScrollView scrollView = (ScrollView) task.view
					.findViewById(R.id.train_stops_scrollview);
			scrollView.scrollBy(0,
					(int) (45 * (task.offset) * task.scale));
		}
	}
}
