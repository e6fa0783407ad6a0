/*
 * Gson type token whose getType() yields ResponseTObject<GetCityListByProvinceIdResBody>, so a
 * city-list response can be parsed into that generic type; it also keeps the activity passed in.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCityListByProvinceIdResBody;
import com.qualerel.entity.ResponseTObject;

//修改地址页面，activity：AlterAddressActivity：CityListTypeToken
class CityListTypeToken extends
		TypeToken<ResponseTObject<GetCityListByProvinceIdResBody>> {
	final AlterAddressActivity activity;

	CityListTypeToken(AlterAddressActivity activity1) {
		activity = activity1;
	}
}
