/*
 * Handles a tap on the third of three small entries. It sets AppConfig.cityMode to 2 and
 * secondaryCityName to entry 2's tag, logs event 1082 with that tag, then opens entry 2's jump
 * URL.
 */
package com.qualerel.train;

import android.view.View;

import com.qualerel.entity.common.RecProjectDetailListObject;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.UrlRouter;

import java.util.ArrayList;

//三个小标签第三个
class ThreeItemThirdClickListener implements View.OnClickListener {

	final HomeEnjoyAdapter adapter;
	/**
	 * Attached only when the list holds three or more entries, so index 2 exists.
	 */
	final ArrayList details;
	
	ThreeItemThirdClickListener(HomeEnjoyAdapter adapter,ArrayList details){
		this.adapter=adapter;
		this.details=details;
	}

	@Override
	public void onClick(View v) {
		AppConfig.cityMode = 2;
		AppConfig.secondaryCityName = ((RecProjectDetailListObject) ThreeItemThirdClickListener.this.details.get(2)).getTag();
		AppUtils.logEventType2(ThreeItemThirdClickListener.this.adapter.activity, 1082, AppConfig.secondaryCityName);//统计
		UrlRouter.openUrl(ThreeItemThirdClickListener.this.adapter.activity, ((RecProjectDetailListObject) ThreeItemThirdClickListener.this.details.get(2)).getJumpUrl(), "");
	}
}
