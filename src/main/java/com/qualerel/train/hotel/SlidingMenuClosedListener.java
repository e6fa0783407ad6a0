/*
 * When the menu closes, flipping is re-enabled. Only if a filter was confirmed is that flag
 * cleared and the search rerun once; in destination mode the radius circle is redrawn as well.
 */
package com.qualerel.train.hotel;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnClosedListener;

class SlidingMenuClosedListener implements OnClosedListener {

	final HotelSearchActivity activity;

	SlidingMenuClosedListener(HotelSearchActivity a) {
		activity = a;
	}

	@Override
	public void onClosed() {
		activity.setCanFlip(true);
		if (activity.filterConfirmed) {
			activity.filterConfirmed = false;
			if (!activity.destinationMode) {
				activity.requestPage(true);
			} else {
				int distance = activity.defaultRange;
				// A distanceCode of "2000" draws a circle of radius 2000; a null code falls back
				// to defaultRange, and a non-numeric one makes Integer.valueOf throw.
				if (null != activity.searchParams.getDistanceCode()) {
					distance = Integer.valueOf(activity.searchParams.getDistanceCode());
				}
				activity.searchParams.setBdName((activity.destinationPoint
						.getLatitudeE6() / 1E6) + "");
				activity.searchParams.setSectionName((activity.destinationPoint
						.getLongitudeE6() / 1E6) + "");

				activity.requestPage(true);
				activity.drawRadiusCircle(activity.destinationPoint, distance);
			}
		}
	}

}
