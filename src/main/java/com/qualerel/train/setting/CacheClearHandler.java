/*
 * For message code 1, hides the loading overlay and toasts the cleared size; all other codes are
 * ignored.
 */
package com.qualerel.train.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qualerel.util.ToastUtil;

/**
 * 缓存清除完成后隐藏{@link MoreSettingActivity#loadingLayout}并向用户提示清除结果
 * 
 * 
 */
class CacheClearHandler extends Handler {
	
	MoreSettingActivity activity;
	
	CacheClearHandler(MoreSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what) {
		case 1:
			activity.loadingLayout.setVisibility(View.GONE);
			// A size of exactly 0.00 prints as "0" rather than "0.0", while 3.5 prints as 3.5
			// followed by M.
			ToastUtil.showToast("已为您成功清除"
					+ (activity.cacheSize == 0.00 ? "0" : activity.cacheSize) + "M缓存",
							activity);
			break;
		
		}
	}

}
