/*
 * Receives the button flags of a payment-screen dialog. The "BTN_LEFT" and "BTN_RIGHT" branches
 * are both empty, so no click changes the activity.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

/**
 *  支付
 *
 */
class SceneryChoosePaymentAlertListener implements ButtonClickListener {
	final SceneryChoosePaymentActivity activity;

	SceneryChoosePaymentAlertListener(SceneryChoosePaymentActivity activity) {
		this.activity = activity;
	}

	public void onButtonClick(String flag) {
		if (flag.equals("BTN_LEFT")) {
		} else if (flag.equals("BTN_RIGHT")) {
		}
	}
}
