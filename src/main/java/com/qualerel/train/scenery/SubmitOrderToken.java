/*
 * Gson type token that keeps the generic type ResponseTObject<GetSubmitOrderResBody> at runtime,
 * so the submit order response can be deserialized.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSubmitOrderResBody;
import com.qualerel.entity.ResponseTObject;

class SubmitOrderToken extends
		TypeToken<ResponseTObject<GetSubmitOrderResBody>> {
	final SceneryOrderByRealNameActivity activity;

	SubmitOrderToken(SceneryOrderByRealNameActivity activity) {
		this.activity = activity;
	}
}
