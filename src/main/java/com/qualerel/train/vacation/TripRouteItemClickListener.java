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
		// The position is stored before the route is updated. The popup and its mask are hidden
		// only if the popup exists.
		activity.selectedPosition = position;
		activity.updateSelectedRoute();
		if (null != activity.routePopup) {
			activity.routePopup.dismiss();
			activity.popupMask.setVisibility(View.GONE);
		}
	}
}
