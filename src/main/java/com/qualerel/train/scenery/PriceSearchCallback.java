/*
 * Completes the detail screen's main price search. On error it cross-fades from loading to the
 * error view and shows the reply header. On success it fades in the content and builds the top,
 * info, notice and bottom sections. It then stores and binds the price body, sets up the price
 * view and starts the extra loads.
 */
package com.qualerel.train.scenery;

import com.qualerel.entity.ResBodyScenery.SceneryPriceSearchResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;
import com.qualerel.train.scenery.sceneryUtils.FadeUtil;

class PriceSearchCallback implements ResponseCallback {
	final SceneryDetailActivity activity;

	PriceSearchCallback(SceneryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ResponseHeaderObject responseHeaderObject) {
		FadeUtil.crossFade(activity.errorView, activity.loadingView);
		activity.errorView.showError(responseHeaderObject);
	}

	@Override
	public void onSuccess(Object userData) {
		FadeUtil.crossFade(activity.contentView, activity.loadingView);
		activity.initTopSection();
		// These section setups run before priceSearchResBody is assigned below. Only initPriceView
		// and loadExtraData run after the body is stored.
		activity.initInfoSection();
		activity.initNoticeSection();
		activity.initBottomSection();

		ResponseTObject<SceneryPriceSearchResBody> responseTObject = (ResponseTObject<SceneryPriceSearchResBody>) userData;
		activity.priceSearchResBody =  responseTObject.getResBodyTObject();

		activity.headerView.bindPriceInfo(activity.priceSearchResBody);

		activity.initPriceView();
		activity.loadExtraData();

	}

}
