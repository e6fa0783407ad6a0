/*
 * Swallows every touch on its view by returning true, so the view's own onTouchEvent never runs.
 */
package com.qualerel.train.hotel;

import android.view.MotionEvent;
import android.view.View;

class SelectKeyConsumeTouchListener implements View.OnTouchListener {
	final HotelSelectKeyActivity activity;
	SelectKeyConsumeTouchListener(HotelSelectKeyActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
