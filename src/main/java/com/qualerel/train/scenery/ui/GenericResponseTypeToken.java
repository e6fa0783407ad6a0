/*
 * Captures ResponseTObject<Object> for Gson parsing of detail-page requests whose body is not read
 * as a specific type; the activity field plays no part.
 */
package com.qualerel.train.scenery.ui;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

/**
 * 响应体为Object的请求的类型匹配对象。
 */
class GenericResponseTypeToken extends TypeToken<ResponseTObject<Object>> {
	final SceneryDetailNoBuyActivity activity;

	GenericResponseTypeToken(SceneryDetailNoBuyActivity activity) {
		this.activity = activity;
	}
}
