/*
 * Reacts to a location fix on the main travel screen by offering a city switch when the located
 * city differs from the current one.
 */
package com.qualerel.train.travel;

import com.baidu.location.BDLocation;
import com.qualerel.train.map.LocationCallback;
import com.qualerel.train.map.LocationHelper;

class CityLocationListener implements LocationCallback {
	final TravelMainActivity activity;

	CityLocationListener(TravelMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Failures are ignored, leaving the current city and the location helper's state unchanged.
	 */
	@Override
	public void locationFailure() {
	}

	@Override
	public void locationSuccess(BDLocation location) {
		String city = location.getCity();
		// A fix without a city does nothing, not even a reset of the shared LocationHelper.
		if (city != null) {
			// 城市有变化则切换城市
			if (activity.isNewCity(city)) {
				activity.showCityChangeDialog(city);
			}
			LocationHelper.getInstance(activity).reset();
		}
	}

}
