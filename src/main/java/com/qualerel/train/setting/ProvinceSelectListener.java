/*
 * Writes a dialog choice into the new address activity's countyText and districtId, the same two
 * fields ItemSelectListener sets; no list is cleared or reloaded.
 */
package com.qualerel.train.setting;

import android.content.DialogInterface;

class ProvinceSelectListener implements DialogInterface.OnClickListener {

	private final String[] provinceNames;

	private final String[] provinceIds;

	private final NewAddressActivity activity;

	ProvinceSelectListener(final NewAddressActivity activity, final String[] provinceNames, final String[] provinceIds) {
		this.activity = activity;
		this.provinceNames = provinceNames;
		this.provinceIds = provinceIds;
	}

	/**
	 * which indexes both arrays, so the name and id arrays must be parallel.
	 */
	public void onClick(DialogInterface dialog, int which) {
		activity.countyText.setText(provinceNames[which]);//区县
		activity.districtId = provinceIds[which];//区县ID
		
	}
}
