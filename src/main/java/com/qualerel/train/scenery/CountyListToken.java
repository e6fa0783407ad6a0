/*
 * Gson type token that keeps the generic type ResponseTObject<GetCountyListByCityIdResBody> at
 * runtime, so the county list response can be deserialized.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCountyListByCityIdResBody;
import com.qualerel.entity.ResponseTObject;

// 景区地址－区列表
class CountyListToken extends
		TypeToken<ResponseTObject<GetCountyListByCityIdResBody>> {
	final SceneryNewAddressActivity activity;

	CountyListToken(SceneryNewAddressActivity activity) {
		this.activity = activity;
	}
}
