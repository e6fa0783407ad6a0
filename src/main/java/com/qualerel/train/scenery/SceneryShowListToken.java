/*
 * Gson type token that keeps the generic type ResponseTObject<GetSceneryShowListResBody> at
 * runtime, so the show list response can be deserialized.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryShowListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryShowListToken extends
		TypeToken<ResponseTObject<GetSceneryShowListResBody>> {
	final SceneryOrderByRealNameActivity activity;

	SceneryShowListToken(SceneryOrderByRealNameActivity activity) {
		this.activity = activity;
	}
}
