/*
 * Gson type token that keeps ResponseTObject<SceneryPriceSearchResBody> at runtime for decoding
 * the price-search reply.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.SceneryPriceSearchResBody;
import com.qualerel.entity.ResponseTObject;

class PriceSearchTypeToken extends
		TypeToken<ResponseTObject<SceneryPriceSearchResBody>> {
	final SceneryDetailActivity activity;

	PriceSearchTypeToken(SceneryDetailActivity activity) {
		this.activity = activity;
	}

}
