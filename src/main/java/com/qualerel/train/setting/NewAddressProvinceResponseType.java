/*
 * Gson type token for a ResponseTObject carrying GetProvinceResBody, so the province body can be
 * parsed at runtime; it keeps the new-address activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetProvinceResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 省份响应类型转换
 * 
 * 
 */
class NewAddressProvinceResponseType extends TypeToken<ResponseTObject<GetProvinceResBody>> {
	
	NewAddressActivity activity;
	
	NewAddressProvinceResponseType(NewAddressActivity activity) {
		this.activity = activity;
	}
	
}
