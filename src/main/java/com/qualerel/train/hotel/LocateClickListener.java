/*
 * Pans the map to the route's start point, and on the next tap to its end point. A latitude of 0
 * counts as an unset point.
 */
package com.qualerel.train.hotel;

import android.view.View;

/** 定位按钮点击监听器 */
class LocateClickListener implements View.OnClickListener {
	final NavigationMapActivity activity;

	LocateClickListener(NavigationMapActivity navigationMapActivity) {
		activity = navigationMapActivity;
	}

	@Override
	public void onClick(View v) {
		// The != checks compare object references. Because of them, repeated taps alternate
		// between start and end when both are set.
		if (null != activity.startNode && activity.startNode.pt.getLatitudeE6() != 0 && activity.selectedPoint != activity.startNode.pt) {
			activity.selectedPoint = activity.startNode.pt;
		} else if (null != activity.endNode && activity.endNode.pt.getLatitudeE6() != 0 && activity.selectedPoint != activity.endNode.pt) {
			activity.selectedPoint = activity.endNode.pt;
		}
		// If neither branch applies, the previously selected point, if any, is animated to again.
		if (null != activity.selectedPoint) {
			activity.mapController.animateTo(activity.selectedPoint);
		}
	}
}
