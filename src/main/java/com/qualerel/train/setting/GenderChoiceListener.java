/*
 * Applies the gender picked in a two-item dialog. Index 0 stores code "M" and index 1 stores "W".
 * Each shows the matching display name, then passes the three stored parameters to updateUserInfo.
 */
package com.qualerel.train.setting;

import android.content.DialogInterface;

/**
 * 性别选择监听
 * 
 * 
 */
class GenderChoiceListener implements DialogInterface.OnClickListener {
	
	MyAccountActivity activity;
	
	String[] displayNames;
	
	String updateParam1, updateParam2, updateParam3;
	
	GenderChoiceListener(MyAccountActivity activity, String[] displayNames,
			String updateParam1, String updateParam2, String updateParam3) {
		this.activity = activity;
		this.displayNames = displayNames;
		this.updateParam1 = updateParam1;
		this.updateParam2 = updateParam2;
		this.updateParam3 = updateParam3;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other index falls through unchanged; displayNames needs at least two entries.
		switch (which) {
		case 0:
			activity.sexText.setText(displayNames[0]);
			activity.sexCode = "M";
			activity.updateUserInfo(updateParam1, updateParam2, updateParam3);
			break;
		case 1:
			activity.sexText.setText(displayNames[1]);
			activity.sexCode = "W";
			activity.updateUserInfo(updateParam1, updateParam2, updateParam3);
			break;
		}
	}

}
