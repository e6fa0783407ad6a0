/*
 * Closes the route popup when a finger lifts outside its content view, and consumes every touch
 * event it receives.
 */
package com.qualerel.train.vacation;

import android.view.MotionEvent;
import android.view.View;

class TripRouteOutsideTouchListener implements View.OnTouchListener {
	final VacationTripRouteActivity activity;

	TripRouteOutsideTouchListener(VacationTripRouteActivity parent) {
		activity = parent;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int top = activity.popupView.getTop();
		int height = activity.popupView.getHeight();
		int left = activity.popupView.getLeft();
		int y = (int) event.getY();
		int x = (int) event.getX();
		// dismiss when the touch ends outside the popup content
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Compares the lift point against the view's left edge and bottom edge: with top 100
			// and height 300, a lift at y 450 closes the popup.
			if (x < left || y > top + height) {
				activity.popupWindow.dismiss();
			}
		}
		return true;
	}
}
