/*
 * Starts a route search. With no navigationInfos it targets endNode and uses placeInfo's address
 * as the label; otherwise it targets the selected marker and uses its hotel name, and does nothing
 * if no marker is selected. In the label '（' becomes a space and '）' is removed, e.g. "A（B）" gives
 * "A B".
 */
package com.qualerel.train.hotel;

import android.view.View;

/** 路线搜索点击监听器 */
class RouteSearchClickListener implements View.OnClickListener {
	final NavigationMapActivity activity;

	RouteSearchClickListener(NavigationMapActivity navigationMapActivity) {
		activity = navigationMapActivity;
	}

	@Override
	public void onClick(View v) {
		try {
			if (activity.navigationInfos == null) {
				activity.searchRoute(activity.endNode.pt, activity.placeInfo.getAddress() == null ? "" : activity.placeInfo.getAddress().replace("（", " ").replace("）", ""));
			} else if (activity.selectedOverlayItem != null) {
				activity.searchRoute(activity.selectedOverlayItem.getPoint(),
						activity.selectedOverlayItem.getHotelName() == null ? "" : activity.selectedOverlayItem.getHotelName().replace("（", " ").replace("）", ""));
			}
		} catch (Exception e) {
			// Any failure flags routeError, rebuilds the options menu and resets the route.
			e.printStackTrace();
			activity.routeError = true;
			activity.invalidateOptionsMenu();
			activity.resetRoute();
		}
	}
}
