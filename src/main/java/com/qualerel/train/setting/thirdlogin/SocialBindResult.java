package com.qualerel.train.setting.thirdlogin;

import android.content.Intent;

import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.setting.LoginActivity;

/**
 * What the third-party sign-in screens do with the SocialUserBind reply. A bound member is saved
 * and the screen that asked for the sign-in (extra "fromclass") is brought back. An account that
 * is not bound yet goes on to binding a phone (5002; 5010 "desc&userId"), one whose phone already
 * has an account to checking its password (5003 "desc&phone"); any other refusal is shown.
 */
final class SocialBindResult {

	private SocialBindResult() {
	}

	static void bound(MyBaseActivity activity, ResponseTObject<LoginResBody> response) {
		LoginActivity.saveMemberInfo(activity, response);
		Intent intent = new Intent(activity, (Class<?>) activity.getIntent().getSerializableExtra("fromclass"));
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * @return whether the refusal led on to another screen (the caller then closes)
	 */
	static boolean refused(MyBaseActivity activity, ResponseHeaderObject header, String socialType,
			String socialCode, String userId, String token) {
		String rspCode = header.getRspCode();
		String[] res = header.getRspDesc() == null ? new String[0] : header.getRspDesc().split("&");
		Intent intent;
		if ("5002".equals(rspCode)) {
			intent = new Intent(activity, UserBinderActivity.class);
		} else if ("5010".equals(rspCode) && res.length == 2) {
			intent = new Intent(activity, UserBinderActivity.class);
			userId = res[1];
		} else if ("5003".equals(rspCode) && res.length == 2) {
			intent = new Intent(activity, LoginCheckActivity.class);
			intent.putExtra("phone", res[1]);
		} else {
			activity.showToast(header.getRspDesc(), false);
			return false;
		}
		intent.putExtra("name", "");
		intent.putExtra("id", userId);
		intent.putExtra("token", token);
		intent.putExtra("socialType", socialType);
		intent.putExtra("socialCode", socialCode);
		intent.putExtra("fromclass", activity.getIntent().getSerializableExtra("fromclass"));
		activity.startActivity(intent);
		return true;
	}
}
