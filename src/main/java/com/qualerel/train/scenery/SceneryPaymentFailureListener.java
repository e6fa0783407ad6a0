/*
 * Listens to the "支付失败！" dialog built by SceneryPaymentResultHandler; neither button flag triggers
 * any action.
 */
package com.qualerel.train.scenery;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 支付失败
 *
 */
class SceneryPaymentFailureListener implements ButtonClickListener {
	final SceneryPaymentResultHandler handler;

	SceneryPaymentFailureListener(SceneryPaymentResultHandler handler) {
		this.handler = handler;
	}

	public void onButtonClick(String flag) {
		if (flag.equals("BTN_LEFT")) {

		} else if (flag.equals("BTN_RIGHT")) {
		}
	}
}
