/*
 * Applies a district picked from a list dialog: names and values are parallel arrays, so the
 * tapped index gives both the shown text and the stored districtId.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;

/**
 * 简单对话框中按钮的监听器
 */
class AreaCodeDialogListener implements DialogInterface.OnClickListener {
	final FlightReimbursementAddAddress address;

	final String[] names;
	final String[] values;

	AreaCodeDialogListener(FlightReimbursementAddAddress address, String[] names, String[] values) {
		this.address = address;
		this.names = names;
		this.values = values;
	}

	public void onClick(DialogInterface dialog, int which) {
		address.areaText.setText(names[which]);
		address.districtId = values[which];
	}
}
