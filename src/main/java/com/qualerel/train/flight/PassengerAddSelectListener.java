/*
 * Dials the number the user picks from a dialog list. The clicked index selects the entry in
 * items, which is passed to AppUtils.dialPhone.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

import com.qualerel.util.AppUtils;

// 电话拨号
class PassengerAddSelectListener implements DialogInterface.OnClickListener {

	final FlightPassengerAddActivity activity;
	final String[] items;

	PassengerAddSelectListener(FlightPassengerAddActivity activity,
			String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtils.dialPhone(activity, items[which]);
	}

}
