package com.qualerel.util;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.qualerel.train.map.LocationCallback;
import com.qualerel.train.map.LocationHelper;

/**
 * Opens a nearby list ("scenery", "hotel" or "selftrip") once the position asked for by a link is
 * known; a failed fix says so.
 */
class NearbyLocationListener implements LocationCallback {
	final String action;
	final Activity activity;

	NearbyLocationListener(String action, Activity activity) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void locationSuccess(BDLocation location) {
		LocationHelper.getInstance(activity).reset();
		if ("scenery".equals(action)) {
			UrlRouter.openNearbySceneryList(activity);
		} else if ("hotel".equals(action)) {
			UrlRouter.openHotelNearby(activity);
		} else if ("selftrip".equals(action)) {
			UrlRouter.openNearbyTravelList(activity);
		}
	}

	@Override
	public void locationFailure() {
		LocationHelper.getInstance(activity).reset();
		ToastUtil.showToast("定位失败，请稍后再试", activity);
	}
}
