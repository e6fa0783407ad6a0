/*
 * Click handler for the cruise guide control on WebViewActivity. When the activity's
 * cruiseGuideState is "0" or "3" it logs an event and starts the guide download; otherwise it
 * opens the download page.
 */
package com.qualerel.train.setting;

import android.view.View;

import com.qualerel.util.AppUtils;

class CruiseGuideClickListener implements View.OnClickListener {
	
	final WebViewActivity activity;
	
	public void onClick(View view) {
		if ("0".equals(activity.cruiseGuideState) || "3".equals(activity.cruiseGuideState)) {
			AppUtils.logEventType2(activity, 6122,null);		
			activity.downLoadCruiseGuide();
		} else {
			activity.goCruiseDownloadPage();
		}
	}
	
	CruiseGuideClickListener(WebViewActivity webViewActivity) {
		activity = webViewActivity;
	}
}
