/*
 * Button listener with no effect for any sign; its single left-button branch is empty, so every
 * press is ignored.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

class CreditCardDialogNoopCallback implements ButtonClickListener {

	final TravelCreditCardActivity activity;

	CreditCardDialogNoopCallback(TravelCreditCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String sign) {
		if (sign.equals("BTN_LEFT")) {
		}
	}
}
