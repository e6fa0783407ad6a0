/*
 * Handles the reply to a request whose body decodes as GetBuyNoticeListResponseBody. On success it
 * stores that body on the detail activity and binds it into buyNoticeView. onError is empty, so a
 * failed request leaves the notice view as it was.
 */
package com.qualerel.train.scenery;

import com.qualerel.entity.ResBodyScenery.GetBuyNoticeListResponseBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class BuyNoticeCallback implements ResponseCallback {
	final SceneryDetailActivity activity;

	BuyNoticeCallback(SceneryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ResponseHeaderObject responseHeaderObject) {
	}

	@Override
	public void onSuccess(Object obj) {
		ResponseTObject responseObject = (ResponseTObject) obj;
		// The body is kept on the activity as well as bound, so it stays readable after this
		// callback returns.
		activity.buyNoticeBody = ((GetBuyNoticeListResponseBody) responseObject.getResBodyTObject());
		activity.buyNoticeView.bindNotice(activity.buyNoticeBody);
	}

}
