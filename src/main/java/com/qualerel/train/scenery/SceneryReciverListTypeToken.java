/*
 * Captures ResponseTObject<GetReciverListResBody> so Gson can deserialize the saved-address list
 * reply with its body type, and keeps the address activity as its owner.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetReciverListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 获取常用地址请求的原始TypeToken
 */
class SceneryReciverListTypeToken extends TypeToken<ResponseTObject<GetReciverListResBody>> {
	final SceneryAddressListActivity activity;

	SceneryReciverListTypeToken(SceneryAddressListActivity activity) {
		this.activity = activity;
	}
}
