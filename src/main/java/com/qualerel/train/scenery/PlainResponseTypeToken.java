/*
 * Gson type token for a ResponseTObject whose body is decoded as a plain Object.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class PlainResponseTypeToken extends TypeToken<ResponseTObject<Object>> {
	final SceneryDetailActivity activity;

	PlainResponseTypeToken(SceneryDetailActivity activity) {
		this.activity = activity;
	}

}
