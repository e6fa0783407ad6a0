/*
 * Applies a dialog choice to the new address activity's province text and provinceId, then empties
 * its city list and calls getCityListByProvinceId.
 */
package com.qualerel.train.setting;

import android.content.DialogInterface;

class CitySelectListener implements DialogInterface.OnClickListener {

	private final String[] cityNames;

	private final String[] cityIds;

	private final NewAddressActivity activity;

	CitySelectListener(final NewAddressActivity activity, final String[] cityNames, final String[] cityIds) {
		this.activity = activity;
		this.cityNames = cityNames;
		this.cityIds = cityIds;
	}

	/**
	 * which indexes both arrays, so names and ids must be parallel and of equal length.
	 */
	public void onClick(DialogInterface dialog, int which) {
		activity.provinceText.setText(cityNames[which]);
		activity.provinceId = cityIds[which];
		// provinceId is set and the city list cleared before getCityListByProvinceId is called.
		activity.cities.clear();
		activity.getCityListByProvinceId();
	}
}
