/*
 * Dialog callback on the account screen: BTN_RIGHT calls requestPhoneCode, while BTN_LEFT and any
 * other tag return without doing anything.
 */
package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 对话框按钮回调，点击右侧按钮时请求手机验证码
 * 
 * 
 */
class MyAccountLogoutCallback implements ButtonClickListener {
	
	MyAccountActivity activity;
	
	MyAccountLogoutCallback(MyAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
			return;	
		}
		if (tag.equals("BTN_RIGHT")) {
			activity.requestPhoneCode();	
		}
	}

}
