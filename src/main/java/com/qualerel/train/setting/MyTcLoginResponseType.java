/*
 * Gson type token for a login response carrying LoginResBody, keeping the generic argument at
 * runtime; it holds the member activity.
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
class MyTcLoginResponseType extends TypeToken<ResponseTObject<LoginResBody>> {
	
	MyTcActivity activity;
	
	MyTcLoginResponseType(MyTcActivity activity) {
		this.activity = activity;
	}

}
