/*
 * Gson type token for a ResponseTObject carrying GetCountyListByCityIdResBody, so the county list
 * body survives erasure; it keeps the address activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCountyListByCityIdResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 区县列表响应类型转换
 * 
 * 
 */
class CountyListResponseType
		extends
		TypeToken<ResponseTObject<GetCountyListByCityIdResBody>> {
	
	NewAddressActivity activity;
	
	CountyListResponseType(NewAddressActivity activity) {
		this.activity = activity;
	}

}
