/*
 * Handles a tap on a feature grid cell. It stores the entry's tag as AppConfig.secondaryCityName
 * with cityMode 2, logs event 1081 with that tag, then routes to the entry's redirect URL.
 */
package com.qualerel.train;

import android.view.View;

import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.UrlRouter;

//首页-特色玩法
class FeatureItemClickListener implements View.OnClickListener {

	final FeatureGridAdapter adapter;
	final int position;
	
	FeatureItemClickListener(FeatureGridAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		AppConfig.cityMode = 2;
		// The entry is read from the list at click time, so position must still be in range if
		// recModelList changed after binding.
		AppConfig.secondaryCityName = adapter.activity.recModelList.get(FeatureItemClickListener.this.position)
				.getTag();
		AppUtils.logEventType1(adapter.activity, 1081, AppConfig.secondaryCityName);// 统计
		UrlRouter.openUrl(adapter.activity,
				adapter.activity.recModelList.get(FeatureItemClickListener.this.position)
						.getRedirectUrl(), "");
	}
}
