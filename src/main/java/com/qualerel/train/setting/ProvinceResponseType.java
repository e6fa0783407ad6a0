/*
 * Gson type token for a ResponseTObject carrying GetProvinceResBody, keeping the generic argument
 * at runtime; it holds the alter-address activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetProvinceResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 省份响应类型转换类
 * 
 * 
 */
class ProvinceResponseType extends TypeToken<ResponseTObject<GetProvinceResBody>> {
	
	AlterAddressActivity activity;
	
	ProvinceResponseType(AlterAddressActivity activity) {
		this.activity = activity;
	}
	
}
