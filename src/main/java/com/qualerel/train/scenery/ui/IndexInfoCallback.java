/*
 * Finishes the main page's index request. On error the failure view is filled from the response
 * header and cross-faded with the progress bar. On success the content layout is cross-faded with
 * the progress bar, filled by populateData, and replays its layout animation.
 */
package com.qualerel.train.scenery.ui;

import com.qualerel.entity.ResBodyScenery.SceneryIndexInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;
import com.qualerel.train.scenery.sceneryUtils.FadeUtil;

class IndexInfoCallback implements ResponseCallback {
	final SceneryMainPageActivity activity;
	
	IndexInfoCallback(SceneryMainPageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(ResponseHeaderObject resHeader) {
		activity.failureView.showError(resHeader);
		FadeUtil.crossFade(activity.failureView, activity.loadingProgressBar);
	}
	
	@Override
	public void onSuccess(Object resBody) {
		FadeUtil.crossFade(activity.contentLayout, activity.loadingProgressBar);
		SceneryIndexInfoResBody indexBody = (SceneryIndexInfoResBody) ((ResponseTObject<?>) resBody).getResBodyTObject();
		activity.populateData(indexBody);
		activity.contentLayout.scheduleLayoutAnimation();
	}
}
