/*
 * Logs the user out when the dialog's right button is pressed. It clears the in-memory login
 * fields in AppConfig, removes the stored account keys, shows a toast and finishes the activity.
 * BTN_LEFT and any other tag do nothing.
 */
package com.qualerel.train.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

/**
 * 此类用于控制注销按钮的点击回调
 * 
 * 
 */
class FakeAccountLogoutCallback implements ButtonClickListener {
	
	MyFakeAccountActivity activity;
	
	FakeAccountLogoutCallback(MyFakeAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
			return;	
		}
		if (tag.equals("BTN_RIGHT")) {			
			AppConfig.loggedIn = false;
			AppConfig.userToken = null;
			AppConfig.memberId = null;
			AppConfig.memberName = null;
			SharedPreferences.Editor editor = activity
					.getSharedPreferences("myPreferences_pro",
							Context.MODE_PRIVATE).edit();
			// This drops both the local account keys and the third_ keys kept for a linked social
			// account, and the stored password is among them.
			editor.remove("memberId");
			editor.remove("userName");
			editor.remove("mobile");
			editor.remove("email");
			editor.remove("password");
			editor.remove("isBlack");
			editor.remove("trueName");
			editor.remove("status");
			editor.remove("loginName");
			editor.remove("thirdaccount");
			editor.remove("third_socialtype");
			editor.remove("third_member_id");
			editor.remove("third_user_id");
			// commit writes synchronously, so the removals are stored before the toast and finish.
			editor.commit();
			ToastUtil.showToast("注销成功！", activity);	
			activity.finish();
		}
	}

}
