/*
 * Touch listener that returns true for every event, so the view it is set on swallows all touches.
 */
package com.qualerel.train.hotel;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
	final HotelSearchKeyWordActivity activity;

	ConsumeTouchListener(HotelSearchKeyWordActivity a) {
		this.activity = a;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
