/*
 * Gson type token for a ResponseTObject whose body is left as Object, so Gson maps the body to
 * generic maps and lists.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

/**
 * 通用响应类型
 * 
 * 
 */
class GenericResponseType extends TypeToken<ResponseTObject<Object>> {

	HotelAndSceneryCollectionActivity activity;
	
	GenericResponseType(HotelAndSceneryCollectionActivity activity) {
		this.activity = activity;
	}
	
}
