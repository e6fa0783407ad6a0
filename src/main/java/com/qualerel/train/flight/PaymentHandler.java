/*
 * Runs the payment picked on FlightChoosePaymentActivity on the thread that created this handler,
 * dispatching on msg.what; every action is a call back into the activity.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.qualerel.util.AppConfig;

class PaymentHandler extends Handler {
	final FlightChoosePaymentActivity activity;

	PaymentHandler(FlightChoosePaymentActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		Intent intent;
		// Values 1, 2, 4, 5 and 6 each call a different pay method; 3 loads saved cards if logged
		// in, else opens FlightCreditCardActivity with the pay info, tag and total price; other
		// values do nothing.
		if (msg.what == 1)
			activity.payByAlisecure();
		else if (msg.what == 2)
			activity.payByAlipay();
		else if (msg.what == 3)
			if (activity.isLoggedIn())
				activity.loadCreditCardList();
			else {
				intent = new Intent(activity.mContext,
						FlightCreditCardActivity.class);
				intent.putExtra("getFlightOrderPayInfoResBody",
						activity.payInfo);
				intent.putExtra("tag", activity.fromTag);
				intent.putExtra("totalPrice", activity.totalPrice);
				activity.startActivity(intent);
			}
		else if (msg.what == 4) {
			activity.payByUnionPay();
		} else if (msg.what == 5){
			activity.payByYiLian();
		} else if (msg.what == 6) {
			AppConfig.pendingToken = "flight";
			activity.payByWeixin();
		}
	}
}
