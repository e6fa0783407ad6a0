/*
 * Stops the activity's scrollView from intercepting touches while a finger moves and allows
 * interception again on up or cancel, so the touched view keeps the gesture.
 */
package com.qualerel.train.vacation;

import android.view.MotionEvent;
import android.view.View;

class TripRouteTouchListener implements View.OnTouchListener {
	final VacationTripRouteActivity activity;

	TripRouteTouchListener(VacationTripRouteActivity parent) {
		activity = parent;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			activity.scrollView.requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			activity.scrollView.requestDisallowInterceptTouchEvent(false);
			break;
		}
		// Returns false so the touched view still handles each event itself.
		return false;
	}
}
