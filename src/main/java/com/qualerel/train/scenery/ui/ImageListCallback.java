/*
 * Handles the scenery image list response for the detail page. Failures are ignored; on success
 * the parsed list replaces activity.imageList and its first image is loaded into sceneryImage.
 * ShareDialogClickListener later reads the same imageList for its share picture.
 */
package com.qualerel.train.scenery.ui;

import com.qualerel.entity.ResBodyScenery.GetSceneryImageListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.train.base.ResponseCallback;

class ImageListCallback implements ResponseCallback {
	final SceneryDetailNoBuyActivity activity;
	
	ImageListCallback(SceneryDetailNoBuyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(ResponseHeaderObject resHeader) {
	}
	
	@Override
	public void onSuccess(Object resBody) {
		ResponseTBaseObject response = ((ResponseTObject<?>) resBody).getResponse();
		activity.imageList = ((GetSceneryImageListResBody) response.getBody()).getSceneryImageList();
		// A null or empty list leaves the shown image untouched but still overwrites imageList.
		if (activity.imageList != null && activity.imageList.size() > 0) {
			activity.imageLoader.displayImage(activity.imageList.get(0).getImageUrl(), activity.activity, activity.sceneryImage);
		}
	}
}
