/*
 * Passes the result of a longitude and latitude scenery request back to the owning
 * SceneryListView, errors to onRequestFailed and responses to onRequestSucceeded.
 */
package com.qualerel.train.scenery.list;

import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class ScenerySearchCallback implements ResponseCallback {
	
	final SceneryListView outer;
	
	ScenerySearchCallback(SceneryListView outer) {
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
