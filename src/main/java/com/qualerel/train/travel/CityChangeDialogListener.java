/*
 * Handles the two buttons of the city-change dialog. The left button only drops the pending change
 * flag. The right button rebuilds the main screen for the new city.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

class CityChangeDialogListener implements ButtonClickListener {

	final TravelMainActivity activity;

	CityChangeDialogListener(TravelMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String clickFlag) {
		// clickFlag must be non-null. Any flag other than these two is ignored and leaves
		// cityChanged as it was.
		if (clickFlag.equals("BTN_LEFT")) {
			activity.cityChanged = false;
		} else if (clickFlag.equals("BTN_RIGHT")) {
			// Initialization runs before the reload so the reload reads freshly reset state, and
			// the flag is cleared last.
			activity.initialize();
			activity.reloadMainData();
			activity.cityChanged = false;
		}
	}
}
