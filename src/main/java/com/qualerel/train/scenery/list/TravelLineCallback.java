/*
 * Passes the outcome of a travel line list request to the owning TravelLineListView, errors to
 * onRequestFailed and successful responses to onRequestSucceeded.
 */
package com.qualerel.train.scenery.list;

import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class TravelLineCallback implements ResponseCallback {
	
	final TravelLineListView outer;
	
	TravelLineCallback(TravelLineListView outer) {
		this.outer = outer;
	}

	@Override
	public void onError(ResponseHeaderObject responseHeaderObject) {
		outer.onRequestFailed(responseHeaderObject);
	}

	@Override
	public void onSuccess(Object object) {
		outer.onRequestSucceeded(object);
	}
}
