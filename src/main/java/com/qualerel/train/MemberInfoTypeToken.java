/*
 * Gson type token that captures ResponseTObject<GetMemberInfoResBody>, so a member-info response
 * can be parsed with its generic body type intact.
 */
package com.qualerel.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetMemberInfoResBody;
import com.qualerel.entity.ResponseTObject;

class MemberInfoTypeToken extends
		TypeToken<ResponseTObject<GetMemberInfoResBody>> {
	final TongchengMainUIActivity activity;

	MemberInfoTypeToken(TongchengMainUIActivity activity) {
		this.activity = activity;
	}
}
