/*
 * Handles the reply to the upload fragment's image-list request, and both paths hide the progress
 * bar. An error swaps the grid for the failure view, with no retry button and a fixed tip text. A
 * reply replaces the fragment's image list and refreshes the adapter.
 */
package com.qualerel.train.scenery.list;

import android.view.View;

import com.qualerel.entity.ResBodyScenery.GetImgListByUserResultBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class ImageListCallback implements ResponseCallback {
	final SceneryUploadImageFragment owner;

	ImageListCallback(SceneryUploadImageFragment owner) {
		this.owner = owner;
	}

	public void onError(ResponseHeaderObject error) {
		owner.progressBar.setVisibility(View.GONE);
		owner.failureView.setVisibility(View.VISIBLE);
		owner.failureView.showError(error);
		owner.failureView.hideRebornButton();
		owner.failureView
				.setErrTipText("\u60a8\u8fd8\u6ca1\u6709\u4e0a\u4f20\u56fe\u7247\u54e6\uff0c\u53bb\u666f\u70b9\u968f\u4fbf\u901b\u901b\u5427\uff0c\u548c\u7f51\u53cb\u4e00\u8d77\u5206\u4eab\u5feb\u4e50\u65c5\u9014~~");
		owner.gridView.setVisibility(View.GONE);
	}

	@Override
    public void onSuccess(Object obj) {
		owner.progressBar.setVisibility(View.GONE);
		ResponseTObject object = (ResponseTObject) obj;
		// A null reply leaves the old list and the adapter untouched.
		if (object != null) {
			GetImgListByUserResultBody xxx = (GetImgListByUserResultBody) object
					.getResBodyTObject();
			// The list is replaced, not appended to, so the adapter must read owner.images on each
			// call, as SceneryImageAdapter does.
			owner.images = xxx.getUpLoadPicList();
			owner.adapter.notifyDataSetChanged();
		}
	}
}
