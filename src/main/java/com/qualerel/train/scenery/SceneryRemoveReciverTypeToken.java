/*
 * Captures ResponseTObject<RemoveReciverResBody>, whose body class comes from the flight entity
 * package, so Gson can deserialize an address-removal reply; it keeps the address activity as its
 * owner.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.RemoveReciverResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 删除常用地址请求的原始TypeToken
 */
class SceneryRemoveReciverTypeToken extends TypeToken<ResponseTObject<RemoveReciverResBody>> {
	final SceneryAddressListActivity activity;

	SceneryRemoveReciverTypeToken(SceneryAddressListActivity activity) {
		this.activity = activity;
	}

}
