/*
 * Handles a pick from a list dialog by reading the same index from two parallel arrays, one shown
 * as text and one stored as an id, then clearing and reloading a dependent list.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

/**
 * 简单对话框中按钮的监听器
 */
class CountyDialogListener implements DialogInterface.OnClickListener {
	final FlightReimbursementAddAddress address;

	final String[] names;
	final String[] values;

	CountyDialogListener(FlightReimbursementAddAddress address, String[] names, String[] values) {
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
