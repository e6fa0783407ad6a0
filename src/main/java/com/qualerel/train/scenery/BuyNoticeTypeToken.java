/*
 * Gson type token that captures the full generic type
 * ResponseTObject<GetBuyNoticeListResponseBody>, which a plain Class object cannot express after
 * erasure.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetBuyNoticeListResponseBody;
import com.qualerel.entity.ResponseTObject;

class BuyNoticeTypeToken extends TypeToken<ResponseTObject<GetBuyNoticeListResponseBody>> {
	final SceneryDetailActivity activity;

	BuyNoticeTypeToken(SceneryDetailActivity activity) {
		this.activity = activity;
	}

}
