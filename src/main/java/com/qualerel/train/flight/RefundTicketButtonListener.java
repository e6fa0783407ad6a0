/*
 * Reacts to a dialog's buttons by tag: "BTN_LEFT" only logs an event, while "BTN_RIGHT" logs a
 * different event and then calls submitRefund; other tags do nothing.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.util.AppUtils;

/**
 * 普通展示对话框中按钮的监听器
 */
class RefundTicketButtonListener implements ButtonClickListener {
	final FlightRefundTicketActivity activity;

	RefundTicketButtonListener(FlightRefundTicketActivity activity) {
		this.activity = activity;
	}
	
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
			AppUtils.logEventType0(activity, 3118, null);
		} else if (tag.equals("BTN_RIGHT")) {
			AppUtils.logEventType0(activity, 3117, null);
			activity.submitRefund();
		}
	}
}
