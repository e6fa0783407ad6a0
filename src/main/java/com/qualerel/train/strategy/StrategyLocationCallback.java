/*
 * Handles a location fix for the main strategy screen. A fix with a city name looks up that city's
 * id. When both the name and the id are present, it shows the location bar with the city name. A
 * fix without a city shows the no-location bar instead. The location helper is reset after every
 * successful fix, while a failure only shows a toast.
 */
package com.qualerel.train.strategy;

import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.qualerel.train.map.LocationCallback;
import com.qualerel.train.map.LocationHelper;

class StrategyLocationCallback implements LocationCallback {
	final StrategyMainActivity activity;

	StrategyLocationCallback(StrategyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void locationSuccess(BDLocation location) {
		if (!TextUtils.isEmpty(location.getCity())) {
			activity.locationCityName = location.getCity();
			activity.locationCityId = activity.getNowCityId(activity.locationCityName);
			// When no id matches the city, neither layout is changed.
			if (!TextUtils.isEmpty(activity.locationCityName) && !TextUtils.isEmpty(activity.locationCityId)) {
				// A trailing 市 is dropped before display, so a name like X市 is shown as X.
				if (activity.locationCityName.endsWith("市")) {
					activity.locationCityName = activity.locationCityName
							.substring(0, activity.locationCityName.length() - 1);
				}
				activity.locationLayout.setVisibility(View.VISIBLE);
				activity.noLocationLayout.setVisibility(View.GONE);
				activity.locationText.setText("玩转"+activity.locationCityName);
			}
		} else {
			activity.locationLayout.setVisibility(View.GONE);
			activity.noLocationLayout.setVisibility(View.VISIBLE);
		}
		LocationHelper.getInstance(activity).reset();
	}

	@Override
	public void locationFailure() {
		activity.showToast("获取位置信息失败", false);
	}
}
