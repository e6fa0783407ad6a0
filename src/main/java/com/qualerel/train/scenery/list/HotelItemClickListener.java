/*
 * Opens the hotel detail screen when a hotel row is tapped, handing over the tapped hotel's id
 * inside a TrainRoute.
 */
package com.qualerel.train.scenery.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.model.TrainRoute;

class HotelItemClickListener implements AdapterView.OnItemClickListener {
	final HotelListView owner;

	HotelItemClickListener(HotelListView hotelListView) {
		owner = hotelListView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer row sits at position hotels.size(), so taps on it, or on any position past
		// the data, are ignored.
		if (position < owner.hotels.size()) {
			Intent intent = new Intent(owner.activity,
					HotelDetailActivity.class);
			HotelListItemObject hotelListItemObject = owner.hotels
					.get(position);
			TrainRoute trainRoute = new TrainRoute();
			// The hotel id travels in the route's start-station field under the "data" extra.
			trainRoute.setStartStation(hotelListItemObject.getHotelId());
			intent.putExtra("data", trainRoute);
			owner.activity.startActivity(intent);
		}
	}
}
