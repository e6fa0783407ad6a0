/*
 * Gson type token that keeps ResponseTObject<GetOrderContentResBody> at runtime for decoding the
 * order-content reply.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetOrderContentResBody;
import com.qualerel.entity.ResponseTObject;

class OrderContentTypeToken extends TypeToken<ResponseTObject<GetOrderContentResBody>> {
	final SceneryCustomActivity activity;

	OrderContentTypeToken(SceneryCustomActivity activity) {
		this.activity = activity;
	}

}
