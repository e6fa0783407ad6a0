/*
 * Stores a dialog choice as the new address activity's district, putting the picked name in
 * countyText and the matching value in districtId.
 */
package com.qualerel.train.setting;

import android.content.DialogInterface;

/**
 * @desc 区县选择冒泡窗口状态监听器
 * 
 */
class ItemSelectListener implements DialogInterface.OnClickListener {

	private final String[] itemNames;

	private final String[] itemValues;

	private final NewAddressActivity activity;

	ItemSelectListener(final NewAddressActivity activity, final String[] names, final String[] values) {
		this.activity = activity;
		this.itemNames = names;
		this.itemValues = values;
	}

	/**
	 * which selects the same index in both arrays, so names and values must line up one to one.
	 */
	public void onClick(DialogInterface dialog, int which) {
		activity.countyText.setText(itemNames[which]);//区县
		activity.districtId = itemValues[which];//区县ID
	}

}
