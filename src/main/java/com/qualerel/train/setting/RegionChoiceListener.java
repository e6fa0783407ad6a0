/*
 * Applies the chosen city. which indexes both arrays, so displayNames and codes must line up. The
 * current county list is then cleared before the counties of the new city are fetched.
 */
package com.qualerel.train.setting;

import android.content.DialogInterface;

/**
 * 城市列表选择监听器，选择后重新加载区县列表
 * 
 * 
 */
class RegionChoiceListener implements DialogInterface.OnClickListener {
	
	NewAddressActivity activity;
	
	String[] displayNames, codes;
	
	RegionChoiceListener(NewAddressActivity activity, String[] displayNames,
			String[] codes) {
		this.activity = activity;
		this.displayNames = displayNames;
		this.codes = codes;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.cityText.setText(displayNames[which]);
		activity.cityId = codes[which];
		activity.counties.clear();
		activity.getCountyListByCityId();
	}
	
}
