/*
 * Gson type token for a ResponseTObject carrying AddRecieverResBody; subclassing TypeToken keeps
 * the generic argument readable at runtime.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.AddRecieverResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 添加收货人响应类型转换
 * 
 * 
 */
class AddReceiverResponseType extends TypeToken<ResponseTObject<AddRecieverResBody>> {

	NewAddressActivity activity;
	
	AddReceiverResponseType(NewAddressActivity activity) {
		this.activity = activity;
	}
	
}
