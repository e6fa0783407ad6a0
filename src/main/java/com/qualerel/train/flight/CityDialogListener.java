/*
 * Applies a city picked from a list dialog, taking the text and the id from the same index of
 * parallel arrays, then empties the county list and reloads it for the new city.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

/**
 * 简单对话框中按钮的监听器
 */
class CityDialogListener implements DialogInterface.OnClickListener {
	final FlightReimbursementAddAddress address;

	final String[] names;
	final String[] values;

	CityDialogListener(FlightReimbursementAddAddress address, String[] names, String[] values) {
		this.address = address;
		this.names = names;
		this.values = values;
	}

	public void onClick(DialogInterface dialog, int which) {
		address.cityText.setText(names[which]);
		address.cityId = values[which];
		address.countyList.clear();
		address.getCountyListByCityId();
	}
}
