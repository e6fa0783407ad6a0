/*
 * Gson TypeToken capturing ResponseTObject<GetMemberOrderCollectRes> so the member order
 * collection response keeps its generic type; it holds the activity.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.common.GetMemberOrderCollectRes;

class MemberOrderCollectTypeToken extends
		TypeToken<ResponseTObject<GetMemberOrderCollectRes>> {
	final MemberWaitCommentActivity commentActivity;

	MemberOrderCollectTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
