/*
 * Gson type token for a ResponseTObject carrying GetMemberInfoResBody, keeping the generic
 * argument at runtime; it holds the member activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetMemberInfoResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 此类用于转换会员信息响应数据
 * 
 * 
 */
class MemberInfoResponseType extends TypeToken<ResponseTObject<GetMemberInfoResBody>> {
	
	MyTcActivity activity;
	
	MemberInfoResponseType(MyTcActivity activity) {
		this.activity = activity;
	}
	
}
