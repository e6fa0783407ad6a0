/*
 * Opens HotelDetailActivity for the tapped row, passing the hotel id and the current search's
 * city, district and stay dates packed into a TrainRoute extra named "data".
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.train.model.TrainRoute;
import com.qualerel.util.AppUtils;

/**
 * 开启宾馆详情
 */
class HotelItemClickListener implements AdapterView.OnItemClickListener {
	final HotelSearchActivity activity;

	HotelItemClickListener(HotelSearchActivity a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AppUtils.logEventType0(activity, 2029, null);
		int headerViewsCount = activity.hotelListView
				.getHeaderViewsCount();
		// ListView positions count header views, so they are subtracted to index hotelList; with
		// one header, position 3 maps to hotel 2.
		int index = position - headerViewsCount;

		Intent intent = new Intent(activity, HotelDetailActivity.class);
		HotelListItemObject hotel = activity.hotelList.get(index);
		TrainRoute route = new TrainRoute();
		route.setStartStation(hotel.getHotelId());
		route.setEndStation(activity.searchParams.getCityName());
		route.setTransferCity(activity.searchParams.getDistrictName());
		route.setStartDate(activity.searchParams.getCheckInDate());
		route.setEndDate(activity.searchParams.getCheckOutDate());
		intent.putExtra("data", route);
		activity.startActivity(intent);
	}
}
