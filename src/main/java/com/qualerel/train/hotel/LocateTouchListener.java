/*
 * Starts a location fix when the finger lifts. It shows a progress dialog, registers the activity
 * as LocationHelper's callback before locating begins, then sets needLocate.
 */
package com.qualerel.train.hotel;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.map.LocationHelper;
import com.qualerel.util.AppUtils;

/**
 * 定位
 */
class LocateTouchListener implements View.OnTouchListener {

	LocateTouchListener(HotelSearchActivity a) {
		activity = a;
	}

	final HotelSearchActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			AppUtils.logEventType0(activity, 2031, null);
			activity.alertDialog.setMessage("正在定位，请稍后…");
			activity.alertDialog.show();
			LocationHelper.getInstance(activity).setCallback(activity);
			LocationHelper.getInstance(activity).startLocating(
					false);
			activity.needLocate = true;
		}
		// Returning true for every action, including ACTION_DOWN, is what lets this view receive
		// the later ACTION_UP.
		return true;
	}
}
