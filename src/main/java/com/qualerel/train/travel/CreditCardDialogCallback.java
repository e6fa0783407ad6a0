/*
 * Reacts to a two-button dialog: a right press calls activity.returnToOrder, while a left press or
 * any other sign does nothing.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

class CreditCardDialogCallback implements ButtonClickListener {

	final TravelCreditCardActivity activity;

	CreditCardDialogCallback(TravelCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String sign) {
		if (sign.equals("BTN_LEFT")) {
		} else if (sign.equals("BTN_RIGHT")) {
			activity.returnToOrder();
		}
	}
}
