/*
 * Handles a choice in the county dialog. It shows the chosen label and stores the matching
 * district id on the activity, and nothing more is loaded after that.
 */
package com.qualerel.train.scenery;

import android.content.DialogInterface;

class CountyChoiceDialogListener implements DialogInterface.OnClickListener {
	final SceneryNewAddressActivity activity;
	final String[] labels;
	final String[] values;

	CountyChoiceDialogListener(SceneryNewAddressActivity activity,
			String[] labels, String[] values) {
		this.activity = activity;
		this.labels = labels;
		this.values = values;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// labels and values are parallel arrays, so the which index must be valid for both.
		activity.areaText.setText(labels[which]);
		activity.districtId = values[which];
	}
}
