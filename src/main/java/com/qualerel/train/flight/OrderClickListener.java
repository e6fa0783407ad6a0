/*
 * Starts ordering the international flight at a captured row position: it records the flight on
 * the activity, then submits a temporary order or sends the user to login first.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.Flight.FlightInterObject;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;

class OrderClickListener implements View.OnClickListener {
	final int position;
	final FlightInternationalListAdapter adapter;

	OrderClickListener(FlightInternationalListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/*
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// selectedFlight is set before either branch, so it is already in place when
		// submitTempOrder runs or when the login result comes back.
		adapter.activity.selectedFlight = adapter.activity.filteredFlightList
				.get(position);
		if (AppConfig.loggedIn) {
			adapter.activity.submitTempOrder();
		} else {
			Intent intent = new Intent();
			intent.setClass(adapter.activity, LoginActivity.class);
			// The fromMode extra and request code 555 let LoginActivity and the activity's result
			// handling identify this flow.
			intent.putExtra("fromMode", 107);
			adapter.activity.startActivityForResult(intent, 555);
		}
	}
}
