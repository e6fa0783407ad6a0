/*
 * Receives a parsed scenery list response for the detail page and hands its scenery list to the
 * activity's same-kind section; an error response does nothing.
 */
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
	public void onError(ResponseHeaderObject resHeader) {
		
	}

	/**
	 * Passes the parsed list to addKindScenery and ignores failures. NewSceneryListCallback
	 * sends the same body to addNearScenery instead.
	 */
	@Override
	public void onSuccess(Object resBody) {
		// The cast to GetNewSceneryListResBody needs a response parsed with that body type; any
		// other body type throws ClassCastException here.
		ResponseTBaseObject response = ((ResponseTObject<?>) resBody).getResponse();
		
		activity.addKindScenery(((GetNewSceneryListResBody) response.getBody()).getScenerys());
	}
}
