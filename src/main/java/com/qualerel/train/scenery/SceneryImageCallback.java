/*
 * Stores the scenery image list from the image reply on the detail activity. It asks the header to
 * load images only when the list holds more than one entry. Errors are ignored.
 */
package com.qualerel.train.scenery;

import com.qualerel.entity.ResBodyScenery.GetSceneryImageListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.train.base.ResponseCallback;

class SceneryImageCallback implements ResponseCallback {
	final SceneryDetailActivity activity;

	SceneryImageCallback(SceneryDetailActivity destination) {
		this.activity = destination;
	}

	@Override
	public void onError(ResponseHeaderObject responseHeaderObject) {
	}

	@Override
	public void onSuccess(Object obj) {
		ResponseTObject responseObject = (ResponseTObject) obj;
		ResponseTBaseObject response=responseObject.getResponse();
		GetSceneryImageListResBody resBody = (GetSceneryImageListResBody)response.getBody();
		activity.imageList = resBody.getSceneryImageList();
		// The list is stored even when it is null or has one entry. Only two or more entries
		// trigger loadSceneryImage.
		if (activity.imageList != null && activity.imageList.size() > 1) {
			activity.headerView.loadSceneryImage();
		}
	}

}
