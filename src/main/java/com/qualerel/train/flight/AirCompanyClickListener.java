/*
 * Handles a tap on one print-point row: it marks the row selected in the activity, redraws the
 * list and copies the point's id and address into the pending order request.
 */
package com.qualerel.train.flight;

import android.view.View;

import com.qualerel.entity.Flight.AirCompanyPubObject;

class AirCompanyClickListener implements View.OnClickListener {
	final AirCompanyAdapter adapter;
	final int position;
	final AirCompanyPubObject airCompanyPubObject;

	AirCompanyClickListener(AirCompanyAdapter adapter, int position, AirCompanyPubObject airCompanyPubObject) {
		this.adapter = adapter;
		this.position = position;
		this.airCompanyPubObject = airCompanyPubObject;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.printIndex = position;
		adapter.activity.printAdapter.notifyDataSetChanged();

		adapter.activity.orderReqBody.setAirPrintServiceID(airCompanyPubObject.getPubId());
		// printIndex was set to position just above, so this reads the same entry as
		// airCompanyPubObject.
		adapter.activity.orderReqBody.setAirPortPrintAddr(adapter.activity.airCompanyPubList.get(adapter.activity.printIndex).getAirportStationAddr());

	}
}
