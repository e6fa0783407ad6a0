/*
 * Runs when the route PopupWindow is dismissed and hides the activity's popupBg view, so every way
 * of closing the popup clears it.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.widget.PopupWindow;

class TripRouteDismissListener implements PopupWindow.OnDismissListener {
	final VacationTripRouteActivity activity;

	TripRouteDismissListener(VacationTripRouteActivity parent) {
		activity = parent;
	}

	@Override
	public void onDismiss() {
		activity.popupBg.setVisibility(View.GONE);
	}
}
