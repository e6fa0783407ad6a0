/*
 * Opens the image screen when the photo is tapped. It passes the hotel photo list as the "data"
 * extra, reading that list from the captured info at tap time rather than at construction.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.ResBodyHotel.GetHotelGroupBuyInfoResBody;

class HotelPhotoClickListener implements View.OnClickListener {
	final HotelTuanGouDetailActivity activity;
	final GetHotelGroupBuyInfoResBody info;
	
	HotelPhotoClickListener(HotelTuanGouDetailActivity _activity, GetHotelGroupBuyInfoResBody _info) {
		activity = _activity;
		info = _info;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HotelTuanGouDetailImageActivity.class);
		intent.putExtra("data", info.getHotelPhotoList());
		activity.startActivity(intent);
	}
}
