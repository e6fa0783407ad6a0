/*
 * Receives a map search's address result and passes its city name to the loading activity's
 * findCity. A null result is ignored, and the error code is not read.
 */
package com.qualerel.train;

import android.content.Context;

import com.baidu.mapapi.search.MKAddrInfo;
import com.qualerel.train.base.MapEventListener;

class AddressSearchCallback extends MapEventListener {
	final LoadingActivity activity;
	Context context;

	public AddressSearchCallback(LoadingActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo addr, int iError) {
		if (addr != null) {
			String city = addr.addressComponents.city;
			activity.findCity(activity, city);
		}
	}
}
