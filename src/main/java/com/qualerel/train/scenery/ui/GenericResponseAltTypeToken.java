package com.qualerel.train.scenery.ui;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

/**
 * 响应体为Object的请求的类型匹配对象。
 */
class GenericResponseAltTypeToken extends TypeToken<ResponseTObject<Object>> {
	/**
	 * Same captured type as GenericResponseTypeToken; the activity field is not part of it.
	 */
	final SceneryDetailNoBuyActivity activity;
	
	GenericResponseAltTypeToken(SceneryDetailNoBuyActivity activity) {
		this.activity = activity;
	}
}
