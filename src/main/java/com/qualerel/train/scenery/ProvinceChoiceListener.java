/*
 * Handles a choice in the province dialog. It shows the chosen label, stores the matching id on
 * the activity, and then reloads the city list for that province.
 */
package com.qualerel.train.scenery;

import android.content.DialogInterface;

class ProvinceChoiceListener implements DialogInterface.OnClickListener {
	final SceneryNewAddressActivity activity;
	final String[] labels;
	final String[] values;

	ProvinceChoiceListener(SceneryNewAddressActivity activity,
			String[] labels, String[] values) {
		this.activity = activity;
		this.labels = labels;
		this.values = values;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// labels and values are parallel arrays, so the dialog's which index picks the same entry
		// from both.
		activity.provinceText.setText(labels[which]);
		activity.provinceId = values[which];
		// Old cities are cleared first so that entries from the previous province do not stay in
		// the list while the new one is fetched.
		activity.cityList.clear();
		activity.getCityListByProvinceId();
	}
}
