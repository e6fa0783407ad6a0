/*
 * Handles a choice in the city dialog. It shows the chosen label, stores the matching id on the
 * activity, and then reloads the county list for that city.
 */
package com.qualerel.train.scenery;

import android.content.DialogInterface;

class CityChoiceListener implements DialogInterface.OnClickListener {
	final SceneryNewAddressActivity activity;
	final String[] labels;
	final String[] values;

	CityChoiceListener(SceneryNewAddressActivity activity, String[] labels,
			String[] values) {
		this.activity = activity;
		this.labels = labels;
		this.values = values;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// labels and values are parallel arrays, so the dialog's which index picks the same entry
		// from both.
		activity.cityText.setText(labels[which]);
		activity.cityId = values[which];
		// Old counties are cleared first so that entries from the previous city do not stay in the
		// list while the new one is fetched.
		activity.countyList.clear();
		activity.getCountyListByCityId();
	}
}
