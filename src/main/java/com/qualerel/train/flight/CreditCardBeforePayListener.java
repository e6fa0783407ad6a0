/*
 * Handles the two buttons of a dialog raised after the pre-payment check on
 * FlightCreditCardActivity, keeping that check's response body. BTN_LEFT leaves for the flight
 * order list; BTN_RIGHT resubmits the card, using the amount the check returned.
 */
package com.qualerel.train.flight;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.train.common.OrderListFlight;

class CreditCardBeforePayListener implements ButtonClickListener {
	final FlightCreditCardActivity activity;
	final FlightBeforePayCheckResBody body;

	CreditCardBeforePayListener(FlightCreditCardActivity activity,
			FlightBeforePayCheckResBody body) {
		this.activity = activity;
		this.body = body;
	}

	public void onButtonClick(String buttonTag) {
		// Left returns to the flight order list. FLAG_ACTIVITY_CLEAR_TOP drops the
		// screens above it, and this one finishes.
		if (buttonTag.equals("BTN_LEFT")) {
			Intent intent = new Intent();
			intent.setClass(this.activity.mContext, OrderListFlight.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.activity.startActivity(intent);
			this.activity.finish();
		} else if (buttonTag.equals("BTN_RIGHT")) {
			// orderPayInfo gets getNewCustomerShouldPay before submitCreditCard is called with the
			// activity's paymentReqBody; any tag other than the two does nothing.
			this.activity.orderPayInfo.setTotalAmount(this.body.getNewCustomerShouldPay());
			this.activity.submitCreditCard(this.activity.paymentReqBody);
		}
	}
}
