/*
 * Reacts to a location lookup for the nearby-scenery search. A failure shows a toast. A success
 * opens SceneryListActivity in near-search mode with longitude and latitude, then records a
 * tracking event.
 */
package com.qualerel.train.scenery.ui;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.qualerel.train.tracking.EventTracker;
import com.qualerel.train.map.LocationCallback;
import com.qualerel.util.ToastUtil;

class NearbyLocationCallback implements LocationCallback {
	final SceneryMainPageActivity activity;
	
	NearbyLocationCallback(SceneryMainPageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void locationFailure() {
		activity.showToast("未获取定位信息", false);
	}
	
	@Override
	public void locationSuccess(BDLocation location) {
		Intent intent = new Intent(activity.mContext,
				SceneryListActivity.class);
		intent.putExtra("mIsSearchNear", true);
		// The coordinates come from static ToastUtil fields, not from the location argument, which
		// this method does not read.
		intent.putExtra("lon", ToastUtil.longitude);
		intent.putExtra("lat", ToastUtil.latitude);
		activity.startActivity(intent);
		EventTracker.track(activity.activity, "6", "4", "Lat|Lon", ToastUtil.longitude + "|" + ToastUtil.latitude); 
	}
}
