package com.qualerel.train.scenery.ui;

import com.qualerel.entity.ResBodyScenery.GetNewSceneryListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.train.base.ResponseCallback;

class NewSceneryListLoadCallback implements ResponseCallback {
	final SceneryDetailNoBuyActivity activity;

	NewSceneryListLoadCallback(SceneryDetailNoBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(ResponseHeaderObject resHeader) {
		
	}

	/**
	 * Passes the parsed list to displaySceneries and ignores failures. NewSceneryListCallback
	 * sends the same body to showSceneryList instead.
	 */
	@Override
	public void onSuccess(Object resBody) {
		ResponseTBaseObject response = ((ResponseTObject<?>) resBody).getResponse();
		
		activity.displaySceneries(((GetNewSceneryListResBody) response.getBody()).getScenerys());
	}
}
