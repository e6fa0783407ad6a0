/*
 * Reacts to the cache dialog. The left button does nothing. The right button shows the loading
 * overlay, then starts a CacheClearThread that reaches the activity through this callback.
 */
package com.qualerel.train.setting;

import android.view.View;

import com.qualerel.dialog.ButtonClickListener;

/**
 * 该回调类响应缓存清除的点击事件
 * 
 * 
 */
class CacheClearCallback implements ButtonClickListener {
	
	MoreSettingActivity activity;
	
	CacheClearCallback(MoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String tag) {
		if (tag.equals("BTN_LEFT")) {
			return;
		}
		if (tag.equals("BTN_RIGHT")) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
			CacheClearThread thread = new CacheClearThread(this);
			thread.start();
		}
	}

}
