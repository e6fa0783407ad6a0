/*
 * Gson type token for a login response carrying LoginResBody, so the generic argument survives
 * erasure; it holds the member activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 此类用于转换登录响应数据
 * 
 * 
 */
class MyTcLoginRetryResponseType extends TypeToken<ResponseTObject<LoginResBody>> {
	
	MyTcActivity activity;
	
	MyTcLoginRetryResponseType(MyTcActivity activity) {
		this.activity = activity;
	}

}
