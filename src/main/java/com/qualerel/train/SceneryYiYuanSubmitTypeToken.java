/*
 * Captures ResponseTObject<SceneryYiYuanSubmitResBody> as a full parameterized type, which
 * getType() returns so Gson can deserialize the submit response.
 */
package com.qualerel.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.SceneryYiYuanSubmitResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryYiYuanSubmitTypeToken
		extends
		TypeToken<ResponseTObject<SceneryYiYuanSubmitResBody>> {
	final TongchengMainUIActivity activity;

	SceneryYiYuanSubmitTypeToken(
			TongchengMainUIActivity activity) {
		this.activity = activity;
	}
}
