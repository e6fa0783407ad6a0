/*
 * Turns a location fix into a city for the loading activity. A fix that names a city goes straight
 * to findCity; otherwise a reverse-geocode search is started, and its AddressSearchCallback calls
 * findCity. The shared location helper is reset on both paths, and a failure does nothing.
 */
package com.qualerel.train;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.train.map.LocationCallback;
import com.qualerel.train.map.LocationHelper;
import com.qualerel.util.ToastUtil;

class LoadingLocationListener implements LocationCallback {
	final LoadingActivity activity;

	LoadingLocationListener(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void locationFailure() {
	}

	@Override
	public void locationSuccess(BDLocation location) {
		if (!TextUtils.isEmpty(location.getCity())) {
			activity.findCity(activity, location.getCity());
		} else {
			// No city in the fix: resolve it from the stored coordinates
			TongChengApplication application = (TongChengApplication) activity
					.getApplication();
			MKSearch search = new MKSearch();
			search.init(application.mapManager,
					new AddressSearchCallback(this.activity, activity
							.getApplicationContext()));
			// Coordinates are scaled to integer microdegrees and truncated; for example, latitude
			// 31.2304 becomes 31230400.
			search
					.reverseGeocode(new GeoPoint((int) (1000000.0D * ToastUtil.latitude),
							(int) (1000000.0D * ToastUtil.longitude)));
		}
		LocationHelper.getInstance(this.activity).reset();
	}
}
