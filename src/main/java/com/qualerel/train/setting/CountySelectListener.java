/*
 * Applies a dialog choice to the new address activity's city text and cityId, then empties its
 * county list and calls getCountyListByCityId.
 */
package com.qualerel.train.setting;

import android.content.DialogInterface;

class CountySelectListener implements DialogInterface.OnClickListener {

	private final String[] countyNames;

	private final String[] countyIds;

	private final NewAddressActivity activity;

	CountySelectListener(final NewAddressActivity activity, final String[] countyNames, final String[] countyIds) {
		this.activity = activity;
		this.countyNames = countyNames;
		this.countyIds = countyIds;
	}

	/**
	 * which indexes both arrays, so names and ids must be parallel and of equal length.
	 */
	public void onClick(DialogInterface dialog, int which) {
		activity.cityText.setText(countyNames[which]);
		activity.cityId = countyIds[which];
		// cityId is set and the county list cleared before getCountyListByCityId is called.
		activity.counties.clear();
		activity.getCountyListByCityId();
	}
}
