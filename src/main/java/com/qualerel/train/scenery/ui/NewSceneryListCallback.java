/*
 * Receives a parsed scenery list response for the detail page and hands its scenery list to the
 * activity's nearby section; an error response leaves the page unchanged.
 */
package com.qualerel.train.scenery.ui;

import com.qualerel.entity.ResBodyScenery.GetNewSceneryListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.train.base.ResponseCallback;

class NewSceneryListCallback implements ResponseCallback {
	final SceneryDetailNoBuyActivity activity;

	NewSceneryListCallback(SceneryDetailNoBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ResponseHeaderObject resHeader) {
	}

	/**
	 * Passes the parsed list to addNearScenery and ignores failures. NewSceneryListLoadCallback
	 * sends the same body to addKindScenery instead.
	 */
	@Override
	public void onSuccess(Object resBody) {
		// The body is read through getResponse().getBody() and cast to GetNewSceneryListResBody,
		// so the response must have been parsed with that body type.
		ResponseTBaseObject response = ((ResponseTObject<?>) resBody).getResponse();

		activity.addNearScenery(((GetNewSceneryListResBody) response.getBody()).getScenerys());
	};
}
