/*
 * Shows or hides the detail activity's line entry view from the line-list reply. The view is
 * hidden on error and shown only when the reply lists more than one line.
 */
package com.qualerel.train.scenery;

import android.view.View;

import com.qualerel.entity.ResBodyTravel.GetLineListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.train.base.ResponseCallback;

class LineListCallback implements ResponseCallback {
	final SceneryDetailActivity activity;

	LineListCallback(SceneryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ResponseHeaderObject responseHeaderObject) {
		activity.lineEntryView.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(Object userData) {
		ResponseTObject<GetLineListResBody> responseTObject = (ResponseTObject<GetLineListResBody>) userData;
		ResponseTBaseObject<GetLineListResBody> responseTBaseObject = responseTObject.getResponse();
		GetLineListResBody getLineListResBody = responseTBaseObject.getBody();
		// The view needs two or more lines to show. A list of size 1 or 0 hides it. A null list
		// throws here.
		if (getLineListResBody.getLineList().size() > 1) {
			activity.lineEntryView.setVisibility(View.VISIBLE);
		} else {
			activity.lineEntryView.setVisibility(View.GONE);
		}
	}

}
