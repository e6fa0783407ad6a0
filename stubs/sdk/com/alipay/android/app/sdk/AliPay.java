// Stand-in for Alipay's quick-pay SDK entry (AliPay), used here for Alipay sign-in: it refuses (6001, no auth code).
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
	public AliPay(Activity activity, Handler handler) {
	}

	/** Answers as if the user left Alipay: the result carries no auth_code. */
	public String pay(String orderInfo) {
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
