/*
 * Forwards the outcome of a scenery list request to the owning SceneryListView: errors go to
 * onRequestFailed and successful responses to onRequestSucceeded.
 */
package com.qualerel.train.scenery.list;

import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class SceneryListCallback implements ResponseCallback {
	
	final SceneryListView outer;
	
	SceneryListCallback(SceneryListView outer) {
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
