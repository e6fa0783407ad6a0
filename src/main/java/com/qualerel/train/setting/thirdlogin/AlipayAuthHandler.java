/*
 * Turns the result string that a worker thread posts as message 0 into an auth code and a user id,
 * then passes both to the activity's bind call. A null result, a short result or a JSON error
 * shows a failure toast and closes the activity.
 */
package com.qualerel.train.setting.thirdlogin;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class AlipayAuthHandler extends Handler {
	final AlipayLoginActivity activity;

	AlipayAuthHandler(AlipayLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			String result = (String) message.obj;
			if (result != null) {

				// The result is split on ";" and only the third segment is read, so fewer than
				// three segments counts as a failure.
				String[] dizhi = result.split(";");
				if (dizhi.length > 2) {
					// The segment is rewritten before parsing: "result=" is removed, every "&"
					// becomes "," and every "=" becomes ":".
					String userinfo = dizhi[2].replace("result=", "").replace("&", ",").replaceAll("=", ":");

					try {
						JSONObject object = new JSONObject(userinfo);

						activity.authCode = object.getString("auth_code");
						activity.alipayUserId = object.getString("alipay_user_id");

						activity.bindSocialAccount(activity.authCode, activity.alipayUserId);

					} catch (JSONException ex) {
						ex.printStackTrace();

						activity.showToast("支付宝授权失败", false);
						activity.finish();
					}

				} else {
					activity.showToast("支付宝授权失败", false);
					activity.finish();
				}
			} else {
				activity.showToast("支付宝授权失败", false);
				activity.finish();
			}
		default:
			return;
		}
	}
}
