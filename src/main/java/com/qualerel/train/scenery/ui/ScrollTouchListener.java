/*
 * Keeps the main page's scrollView from taking over a gesture while a touched child is being
 * dragged.
 */
package com.qualerel.train.scenery.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 主页滚动屏幕监听
 */
class ScrollTouchListener implements View.OnTouchListener {
	final SceneryMainPageActivity activity;
	
	ScrollTouchListener(SceneryMainPageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			activity.scrollView.requestDisallowInterceptTouchEvent(false);
			break;
		case MotionEvent.ACTION_MOVE:
			// During a move the scroll view is told not to intercept, so the child keeps the drag;
			// up and cancel restore interception.
			activity.scrollView.requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_CANCEL:
			activity.scrollView.requestDisallowInterceptTouchEvent(false);
			break;
		}

		// Returning false leaves the event to the view's own handling.
		return false;
	}
}
