/*
 * Hides HotelSelectKeyActivity's history panel when a touch lifts on the view this listener is
 * attached to.
 */
package com.qualerel.train.hotel;

import android.view.MotionEvent;
import android.view.View;

class HideOverlayTouchListener implements View.OnTouchListener {
	final HotelSelectKeyActivity activity;
    HideOverlayTouchListener(HotelSelectKeyActivity activity)
    {
    	this.activity=activity;
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
    	if (event.getAction() == MotionEvent.ACTION_UP) {
    		activity.historyLayout.setVisibility(View.GONE);
    	}
		// Returning true consumes every touch event, so the view's own onTouchEvent never runs.
		return true;
	}

}
