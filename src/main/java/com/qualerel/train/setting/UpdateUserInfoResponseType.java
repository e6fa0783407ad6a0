/*
 * Gson type token for a ResponseTObject carrying UpdateUserInfoResBody. It is typed to take any
 * MyBaseActivity rather than one specific screen.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.UpdateUserInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.base.MyBaseActivity;

/**
 * 更新用户信息响应类型
 * 
 * 
 */
class UpdateUserInfoResponseType extends TypeToken<ResponseTObject<UpdateUserInfoResBody>> {

	MyBaseActivity activity;
	
	UpdateUserInfoResponseType(MyBaseActivity activity) {
		this.activity = activity;
	}
	
}
