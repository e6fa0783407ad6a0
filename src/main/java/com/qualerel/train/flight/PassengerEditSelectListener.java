/*
 * Dials the number chosen from a dialog list. The clicked item index selects the entry in items,
 * which is handed to AppUtils.dialPhone.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

import com.qualerel.util.AppUtils;

//电话拨号
class PassengerEditSelectListener implements DialogInterface.OnClickListener {

	final FlightPassengerEditActivity activity;
	final String[] items;

	PassengerEditSelectListener(FlightPassengerEditActivity activity,
			String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		AppUtils.dialPhone(activity, items[item]);
	}
}
