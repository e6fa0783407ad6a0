/*
 * Applies a pick from a province choice dialog to the address activity, showing the chosen name
 * and storing the matching id.
 */
package com.qualerel.train.setting;

import android.content.DialogInterface;

class AlterAddressSelectListener implements DialogInterface.OnClickListener {

	final private String[] provinceNames;

	final private String[] provinceIds;
	
	final private AlterAddressActivity activity;

	AlterAddressSelectListener(final AlterAddressActivity activity, final String[] provinceNames, final String[] provinceIds) {
		this.activity = activity;
		this.provinceNames = provinceNames;
		this.provinceIds = provinceIds;
	}

	/**
	 * which indexes both arrays, so names and ids must be parallel and the same length; e.g. which
	 * 2 shows provinceNames[2] and stores provinceIds[2].
	 */
	public void onClick(DialogInterface dialog, int which) {
		activity.provinceText.setText(provinceNames[which]);
		activity.provinceId = provinceIds[which];
	}

}
