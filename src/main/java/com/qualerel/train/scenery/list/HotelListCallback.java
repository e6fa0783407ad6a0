/*
 * Forwards the hotel-list request outcome to the owning HotelListView: failures go to
 * onRequestFailed and successful responses to handleHotelList.
 */
package com.qualerel.train.scenery.list;

import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class HotelListCallback implements ResponseCallback {
	final HotelListView owner;

	HotelListCallback(HotelListView hotelListView) {
		owner = hotelListView;
	}

	@Override
	public void onError(ResponseHeaderObject rhe) {
		owner.onRequestFailed(rhe);
	}

	@Override
	public void onSuccess(Object obj) {
		owner.handleHotelList(obj);
	}
}
