/*
 * Confirms logout from the account screen. It clears AppConfig's login state, deletes the saved
 * account entries, toasts and closes the activity. BTN_LEFT and unknown tags leave everything as
 * it was.
 */
package com.qualerel.train.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

/**
 * 该类用于控制确认注销按钮的按钮事件
 * 
 * 
 */
class LogoutConfirmCallback implements ButtonClickListener {
	
	MyAccountActivity activity;
	
	LogoutConfirmCallback(MyAccountActivity activity) {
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
			// Removes the plain account keys along with the third_ keys for a linked social login,
			// and the saved password as well.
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
			// commit stores the removals synchronously, before the activity finishes.
			editor.commit();
			ToastUtil.showToast("注销成功！", activity);	
			activity.finish();
		}
	}

}
