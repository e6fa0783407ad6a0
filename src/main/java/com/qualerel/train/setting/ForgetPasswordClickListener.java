/*
 * BTN_RIGHT opens ForgetPasswordActivity from the login screen; every other tag does nothing.
 */
package com.qualerel.train.setting;

import android.content.Intent;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 此类用于控制忘记密码对话框按钮点击事件
 * 
 * 
 */
class ForgetPasswordClickListener implements ButtonClickListener {
	
	LoginActivity activity;
	
	ForgetPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String tag) {
		// The left button skips this block with no action, which gives the same result as an
		// unknown tag.
		if (!tag.equals("BTN_LEFT")) {
			if (tag.equals("BTN_RIGHT")) {
				Intent intent = new Intent(activity, ForgetPasswordActivity.class);
				activity.startActivity(intent);
			}
			return;	
		}
	}

}
