/*
 * Gson type token for a login response carrying LoginResBody, preserving the generic argument at
 * runtime; it holds the login activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 此类用于控制登录返回数据的转换类型
 * 
 * 
 */
class PasswordLoginResponseType extends TypeToken<ResponseTObject<LoginResBody>> {

	LoginActivity activity;
	
	PasswordLoginResponseType(LoginActivity activity) {
		this.activity = activity;
	}
	
}
