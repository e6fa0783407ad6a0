/*
 * Handles a location fix asked for from the switch control. Whenever a city is known, it opens the
 * nearby list, marks a new city with a toast and the cityChanged flag, and closes any open alert.
 */
package com.qualerel.train.travel;

import com.baidu.location.BDLocation;
import com.qualerel.train.map.LocationCallback;
import com.qualerel.train.map.LocationHelper;

class CityLocationSwitchListener implements LocationCallback {
	final TravelMainActivity activity;

	CityLocationSwitchListener(TravelMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void locationFailure() {
	}

	@Override
	public void locationSuccess(BDLocation location) {
		String city = location.getCity();
		if (city != null) {
			activity.openNearbyList();
			if (activity.isNewCity(city)) {
				activity.showToast("您的城市已切换到" + city, false);
				// Only sets the flag here; CityChangeDialogListener clears it from either dialog
				// button.
				activity.cityChanged = true;
			}
			// The alert may be absent or already closed, so both conditions are checked before
			// dismiss.
			if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
				activity.alertDialog.dismiss();
			}
			// The helper is reset only after a fix that carried a city.
			LocationHelper.getInstance(activity).reset();
		}
	}

}
