/*
 * Opens hotel detail from the map popup for the hotel last tapped on the map. Hotel fields are
 * packed into a TrainRoute passed under "data", so hotelItem must already be set by the hotel tap
 * listener.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.model.TrainRoute;

class MapHotelDetailClickListener implements View.OnClickListener {
	final SceneryListMapActivity activity;

	MapHotelDetailClickListener(SceneryListMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.activity,
				HotelDetailActivity.class);
		Bundle b = new Bundle();
		TrainRoute trainRoute = new TrainRoute();
		// The route carries hotel values: start station holds the hotel id, start time the name,
		// station code the address, and round trip is set true.
		trainRoute.setStartStation(activity.hotelItem
				.getHotelId());
		trainRoute.setRoundTrip(true);
		trainRoute.setStartTime(activity.hotelItem
				.getHotelName());
		trainRoute
				.setStationCode(activity.hotelItem
						.getAddress());
		// A zxStatus of "1" becomes status "Y"; any other value, null included, becomes "N".
		if ("1".equals(activity.hotelItem
				.getZxStatus()))
			trainRoute.setStatus("Y");
		else
			trainRoute.setStatus("N");
		b.putSerializable("data", trainRoute);
		intent.putExtras(b);
		activity.startActivity(intent);// 详情
	}
}
