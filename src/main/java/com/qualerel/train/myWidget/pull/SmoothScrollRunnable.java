/*
 * Animates the header scroll from startY to targetY over 190 ms, re-posting itself on the handler
 * every 16 ms until it lands on the target or stop is called.
 */
package com.qualerel.train.myWidget.pull;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * 滑动到某一个位置
 * 
 */

final class SmoothScrollRunnable implements Runnable {

	private final Interpolator interpolator;
	private final int startY;
	private final int targetY;
	private final Handler handler;

	private boolean scrolling;
	private long startTime;
	private int currentScroll;

	final PullToRefreshBase refreshBase;

	public SmoothScrollRunnable(PullToRefreshBase refreshableView, Handler handler, int fromY, int toY) {
		refreshBase = refreshableView;
		scrolling = true;
		startTime = -1;
		currentScroll = -1;
		this.handler = handler;

		startY = fromY;
		targetY = toY;
		interpolator = new AccelerateDecelerateInterpolator();
	}

	public void stop() {
		scrolling = false;
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {

		/**
		 * 每隔帧绘制 动画  
		 */
		if (startTime == -1) {
			startTime = System.currentTimeMillis();
		} else {

			// Elapsed time is scaled to 0..1000 over 190 ms and clamped: 95 ms gives 500, and
			// anything past 190 ms gives 1000.
			long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / 190;
			normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

			// Example: startY -120, targetY 0 at 500 gives an interpolation of 0.5, so deltaY =
			// -60 and currentScroll = -120 - (-60) = -60.
			final int deltaY = Math.round((startY - targetY) * interpolator.getInterpolation(normalizedTime / 1000f));
			currentScroll = startY - deltaY; 
			refreshBase.setHeaderScroll(currentScroll);
		}

		if (scrolling && (targetY != currentScroll)) {
			handler.postDelayed(this, 16);
		}
	}
}
