/*
 * Shows HotelSelectKeyActivity's history panel when a touch lifts, after passing event code 2012
 * to AppUtils.logEventType0.
 */
package com.qualerel.train.hotel;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.util.AppUtils;

class ShowOverlayTouchListener implements View.OnTouchListener{
	final HotelSelectKeyActivity activity;
	ShowOverlayTouchListener(HotelSelectKeyActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			AppUtils.logEventType0(activity, 2012, null);
			activity.historyLayout.setVisibility(View.VISIBLE);
		}
		// Returning false leaves the event unconsumed, so the view still processes the touch
		// normally.
		return false;
	}
}
