/*
 * Handles a tap on the first of two small entries. It sets AppConfig.cityMode to 2 and
 * secondaryCityName to entry 0's tag, logs event 1082 with that tag, then opens entry 0's jump
 * URL.
 */
package com.qualerel.train;

import android.view.View;

import com.qualerel.entity.common.RecProjectDetailListObject;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.UrlRouter;

import java.util.ArrayList;

//两个小标签第一个
class TwoItemFirstClickListener implements View.OnClickListener {

	final HomeEnjoyAdapter adapter;
	/**
	 * Attached only when the list holds exactly two entries.
	 */
	final ArrayList details;
	
	TwoItemFirstClickListener(HomeEnjoyAdapter adapter,ArrayList details){
		this.adapter=adapter;
		this.details=details;
	}

	@Override
	public void onClick(View v) {
		AppConfig.cityMode = 2;
		AppConfig.secondaryCityName = ((RecProjectDetailListObject) TwoItemFirstClickListener.this.details.get(0)).getTag();
		AppUtils.logEventType2(TwoItemFirstClickListener.this.adapter.activity, 1082, AppConfig.secondaryCityName);//统计
		UrlRouter.openUrl(TwoItemFirstClickListener.this.adapter.activity, ((RecProjectDetailListObject) TwoItemFirstClickListener.this.details.get(0)).getJumpUrl(), "");
	}
}
