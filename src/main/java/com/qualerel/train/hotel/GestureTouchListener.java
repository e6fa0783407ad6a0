/*
 * Passes each touch to a GestureDetector for recognition and returns false, so the touched view
 * still handles the same events itself.
 */
package com.qualerel.train.hotel;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手势分发
 */
class GestureTouchListener implements View.OnTouchListener {

	GestureTouchListener(HotelSearchActivity a, GestureDetector d) {
		activity = a;
		gestureDetector = d;
	}

	final HotelSearchActivity activity;

	final GestureDetector gestureDetector;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event); // 手势判别
		return false; // 不消费事件，继续分发
	}
}
