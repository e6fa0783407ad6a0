/*
 * On a tap on a route row, stores the row position as currentIndex and refreshes the content;
 * then, if a popup exists, dismisses it and hides popupBg.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.widget.AdapterView;

class TripRouteItemClickListener implements AdapterView.OnItemClickListener {
	final VacationTripRouteActivity activity;

	TripRouteItemClickListener(VacationTripRouteActivity parent) {
		activity = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> value, View view, int position,
			long id) {
		activity.currentIndex = position;
		activity.refreshContent();
		if (null != activity.popupWindow) {
			activity.popupWindow.dismiss();
			activity.popupBg.setVisibility(View.GONE);
		}
	}
}
