/*
 * Handles the picture-list request: an error hides the grid and progress bar and shows the failure
 * view, while success shows the grid and replaces the fragment's whole picture list with the
 * response.
 */
package com.qualerel.train.scenery.list;

import android.view.View;

import com.qualerel.entity.ResBodyScenery.GetSceneryPictureResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class PictureCallback implements ResponseCallback {
	final SceneryImageFragment owner;

	PictureCallback(SceneryImageFragment sceneryImageFragment) {
		owner = sceneryImageFragment;
	}

	@Override
	public void onError(ResponseHeaderObject rhe) {
		owner.progressBar.setVisibility(View.GONE);
		owner.failureView.setVisibility(View.VISIBLE);
		owner.failureView.showError(rhe);
		owner.gridView.setVisibility(View.GONE);
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void onSuccess(Object obj) {
		owner.progressBar.setVisibility(View.GONE);
		owner.gridView.setVisibility(View.VISIBLE);
		ResponseTObject responseTObject = (ResponseTObject) obj;
		// A null response still leaves the grid visible with the pictures it already had.
		if (responseTObject != null) {
			GetSceneryPictureResBody getSceneryPictureResBody = (GetSceneryPictureResBody) responseTObject
					.getResBodyTObject();
			owner.pictures = getSceneryPictureResBody.getSceneryImageList();
			owner.adapter.notifyDataSetChanged();
		}
	}
}
