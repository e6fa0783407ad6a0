/*
 * Runs the pay SDK call off the main thread. It passes the RSA string from a sign reply to
 * AliPay.pay, waits for the returned string, and posts it to the activity's handler as message 0,
 * which AlipayAuthHandler parses.
 */
package com.qualerel.train.setting.thirdlogin;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;
import com.qualerel.entity.ResBody.GetAlipaySignResBody;
import com.qualerel.entity.ResponseTObject;

class AlipayPayThread extends Thread {
	final AlipayLoginActivity activity;
	final ResponseTObject response;

	AlipayPayThread(AlipayLoginActivity activity, ResponseTObject response) {
		super();
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {

		AliPay alipay = new AliPay(this.activity, this.activity.handler);

		// The response body must be a GetAlipaySignResBody, or this cast throws.
		String strRsa = alipay.pay(((GetAlipaySignResBody) (this.response.getResBodyTObject())).getRsa());
		Message msg = this.activity.handler.obtainMessage();
		msg.what = 0;
		msg.obj = strRsa;
		this.activity.handler.sendMessage(msg);
	}
}
