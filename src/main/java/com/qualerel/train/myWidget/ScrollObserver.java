/*
 * Receives scroll offsets and touch start and end events from ObservedScrollView.
 */
package com.qualerel.train.myWidget;

public interface ScrollObserver {

	public void onScrollChanged(int scrollY);

	public void onDownMotionEvent();

	public void onUpOrCancelMotionEvent();
}
