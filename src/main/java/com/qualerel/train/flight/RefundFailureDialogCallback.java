/*
 * Handles the two buttons of the refund failure dialog. The left button takes no action, the right
 * one opens the service dialog via AppUtils.showServiceDialog, and any other tag is ignored.
 */
package com.qualerel.train.flight;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.util.AppUtils;

class RefundFailureDialogCallback implements ButtonClickListener {

	final FlightRefundFailureActivity activity;

    RefundFailureDialogCallback(FlightRefundFailureActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onButtonClick(String btnTag) {
		if (btnTag.equals("BTN_LEFT")) {
		} else if (btnTag.equals("BTN_RIGHT")) {
			AppUtils.showServiceDialog(activity);
		}
	}
}
