/*
 * For message code 1, hides the loading overlay and refreshes the displayed user info; the base
 * handler still runs after the switch for every message.
 */
package com.qualerel.train.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 收到消息后隐藏加载布局并刷新用户信息
 * 
 * 
 */
class MyTcHandler extends Handler {
	
	MyTcActivity activity;
	
	MyTcHandler(MyTcActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 1:
			activity.loadingLayout.setVisibility(View.GONE);
			activity.refreshUserInfo();
			break;
		}
		super.handleMessage(msg);
	}

}
