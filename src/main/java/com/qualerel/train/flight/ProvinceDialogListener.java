/*
 * Applies a province picked from a list dialog, using one index into parallel name and id arrays,
 * then clears the city list and fetches the cities of the new province.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

/**
 * 简单对话框中按钮的监听器
 */
class ProvinceDialogListener implements DialogInterface.OnClickListener {
	final FlightReimbursementAddAddress address;

	final String[] names;
	final String[] values;

	ProvinceDialogListener(FlightReimbursementAddAddress address, String[] names, String[] values) {
		this.address = address;
		this.names = names;
		this.values = values;
	}

	public void onClick(DialogInterface dialog, int which) {
		address.provinceText.setText(names[which]);
		address.provinceId = values[which];
		address.cityList.clear();
		address.getCityListByProvinceId();
	}
}
