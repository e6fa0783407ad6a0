/*
 * Gson type token that keeps the generic type ResponseTObject<GetCityListByProvinceIdResBody> at
 * runtime, so the city list response can be deserialized.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCityListByProvinceIdResBody;
import com.qualerel.entity.ResponseTObject;

// 景区地址－市列表
class CityListToken extends
		TypeToken<ResponseTObject<GetCityListByProvinceIdResBody>> {
	final SceneryNewAddressActivity activity;

	CityListToken(SceneryNewAddressActivity activity) {
		this.activity = activity;
	}
}
