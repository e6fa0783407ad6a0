/*
 * Gson type token for ResponseTObject<GetLineBuyNoticeResBody>; subclassing TypeToken keeps the
 * generic argument available at runtime so Gson can build the nested body.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLineBuyNoticeResBody;
import com.qualerel.entity.ResponseTObject;

class TravelDetailBuyNoticeTypeToken extends
		TypeToken<ResponseTObject<GetLineBuyNoticeResBody>> {
	TravelDetailBuyNoticeTypeToken(TravelDetailActivity activity) {
		this.activity = activity;
	}

	final TravelDetailActivity activity;
}
