/*
 * Handles a tap on a recommendation row's large picture. It sets AppConfig.cityMode to 2 and
 * secondaryCityName to the project's tag, logs event 1082 with that tag, then opens the project's
 * jump URL.
 */
package com.qualerel.train;

import android.view.View;

import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.UrlRouter;

//大分类
class HomeEnjoyItemClickListener implements View.OnClickListener {

	final HomeEnjoyAdapter adapter;
	final int position;
	
	HomeEnjoyItemClickListener(HomeEnjoyAdapter adapter,int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		AppConfig.cityMode = 2;
		// The project is looked up by position at click time, so it follows the current
		// recProjectList.
		AppConfig.secondaryCityName = adapter.activity.recProjectList.get(HomeEnjoyItemClickListener.this.position).getTag();
		AppUtils.logEventType2(adapter.activity, 1082, AppConfig.secondaryCityName);//统计
		UrlRouter.openUrl(adapter.activity, adapter.activity.recProjectList.get(HomeEnjoyItemClickListener.this.position).getJumpUrl(), "");
	}
}
