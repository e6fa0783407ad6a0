/*
 * Opens the target of one configuration entry on the main page. The entry's tag picks one of three
 * analytics event ids, and other tags log nothing. The tag is then stored in
 * AppConfig.secondaryCityName with cityMode 2, and the entry's value is opened as a URL.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;

import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.UrlRouter;

/**
 * 景点配置项的点击
 */
class ConfigInfoClickListener implements View.OnClickListener {
	final SceneryMainPageActivity activity;
	final int position;
	
	ConfigInfoClickListener(SceneryMainPageActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		String tag = activity.configInfoList.get(position).getTag();
		if ("sa_yiyuanpiao".equals(tag)) {
			AppUtils.logEventType3(activity.mContext, 4202, null);
		} else if ("sa_rexiao".equals(tag)) {
			AppUtils.logEventType3(activity.mContext, 4008, null);
		} else if ("sa_huiyuanri".equals(tag)) {
			AppUtils.logEventType3(activity.mContext, 4009, null);
		}
				
		AppConfig.cityMode = 2;
		AppConfig.secondaryCityName = tag;
		UrlRouter.openUrl(activity.activity, activity.configInfoList.get(this.position).getValue(), "");
	}
}
