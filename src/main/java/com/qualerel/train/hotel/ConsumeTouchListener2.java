package com.qualerel.train.hotel;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch so nothing under this view reacts.
 */
class ConsumeTouchListener2 implements View.OnTouchListener {
	final HotelSelectKeyActivity activity;
	ConsumeTouchListener2(HotelSelectKeyActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
