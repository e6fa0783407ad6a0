/*
 * Receives the name of the button pressed in a dialog on the bond cash activity and tells BTN_LEFT
 * apart from BTN_RIGHT.
 */
package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;

class BondCashConfirmListener implements ButtonClickListener {

	final private NewBondCashActivity activity;

	BondCashConfirmListener(final NewBondCashActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onButtonClick(final String buttonName) {
		// equals is called on the argument, so a null buttonName throws NullPointerException here.
		if (buttonName.equals("BTN_LEFT")) {

		} else if (buttonName.equals("BTN_RIGHT")) {

		}
	}

}
