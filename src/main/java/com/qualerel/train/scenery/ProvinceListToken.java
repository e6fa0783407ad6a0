/*
 * Gson type token that keeps ResponseTObject<GetProvinceResBody> at runtime, so the province list
 * response can be deserialized.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetProvinceResBody;
import com.qualerel.entity.ResponseTObject;

// 景区地址－省列表
class ProvinceListToken extends
		TypeToken<ResponseTObject<GetProvinceResBody>> {
	final SceneryNewAddressActivity activity;

	ProvinceListToken(SceneryNewAddressActivity activity) {
		this.activity = activity;
	}
}
