/*
 * Handles the two buttons of the dialog raised by the check before payment. Left leaves for the
 * flight order list. Right takes the amount from the check and re-sends the chosen payment type to
 * the delay handler. Other tags do nothing, and buttonTag must not be null.
 */
package com.qualerel.train.flight;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.train.common.OrderListFlight;

class PaymentBeforeCheckDialogListener implements ButtonClickListener {

	final FlightChoosePaymentActivity activity;
	final FlightBeforePayCheckResBody body;

	PaymentBeforeCheckDialogListener(FlightChoosePaymentActivity activity,
			FlightBeforePayCheckResBody body) {
		this.activity = activity;
		this.body = body;
	}

	@Override
	public void onButtonClick(String buttonTag) {
		if (buttonTag.equals("BTN_LEFT")) {
			Intent intent = new Intent();
			intent.setClass(activity.mContext, OrderListFlight.class);
			// CLEAR_TOP removes any activities above an existing order list in the task, and
			// finish also closes this payment screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
		} else if (buttonTag.equals("BTN_RIGHT")) {
			// The total is replaced before the message is sent, so whatever the handler does for
			// payType sees the new amount; the 1 ms delay defers it to a later pass of the message
			// loop.
			activity.payInfo
					.setTotalAmount(body.getNewCustomerShouldPay());
			activity.delayHandler.sendEmptyMessageDelayed(activity.payType, 1);
		}
	}
}
