/*
 * Gson type token for a ResponseTObject carrying GetCityListByProvinceIdResBody, keeping the
 * generic argument at runtime; it holds the address activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCityListByProvinceIdResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 城市列表响应类型转换
 * 
 * 
 */
class CityListResponseType extends TypeToken<ResponseTObject<GetCityListByProvinceIdResBody>> {

	NewAddressActivity activity;
	
	CityListResponseType(NewAddressActivity activity) {
		this.activity = activity;
	}
	
}
