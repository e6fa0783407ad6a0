package com.qualerel.train.hotel;

import android.content.DialogInterface;

import com.qualerel.util.AppConfig;

/**
 * The favourite option of the hotel detail menu: a member adds or removes the favourite, a guest
 * is sent to log in first (request 111, which reloads the favourite state).
 */
class HotelDetailDialogListener implements DialogInterface.OnClickListener {
	final HotelDetailActivity activity;

	HotelDetailDialogListener(HotelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (AppConfig.loggedIn) {
			activity.toggleFavourite();
		} else {
			activity.startLoginActivity(false);
		}
	}
}
