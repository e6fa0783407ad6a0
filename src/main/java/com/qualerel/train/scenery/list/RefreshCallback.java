/*
 * Reloads the picture list after a request finishes, whether it succeeded or failed, so the grid
 * is fetched again either way.
 */
package com.qualerel.train.scenery.list;

import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class RefreshCallback implements ResponseCallback {
	final SceneryImageFragment owner;

	RefreshCallback(SceneryImageFragment sceneryImageFragment) {
		owner = sceneryImageFragment;
	}

	@Override
	public void onError(ResponseHeaderObject rhe) {
		owner.loadPictures();
	}

	@Override
	public void onSuccess(Object obj) {
		owner.loadPictures();
	}
}
