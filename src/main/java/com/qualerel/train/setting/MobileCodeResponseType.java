/*
 * Gson type token for a ResponseTObject carrying GetUpdateMemberMobileCodeResBody, so the
 * verification code body survives erasure; it keeps the account activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetUpdateMemberMobileCodeResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 验证码响应类型
 * 
 * 
 */
class MobileCodeResponseType extends TypeToken<ResponseTObject<GetUpdateMemberMobileCodeResBody>> {
	
	MyAccountActivity activity;
	
	MobileCodeResponseType(MyAccountActivity activity) {
		this.activity = activity;
	}

}
