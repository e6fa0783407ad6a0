/*
 * Gson TypeToken for ResponseTObject<GetSceneryOrderListResBody>; subclassing keeps the generic
 * scenery order list type available at runtime, and the activity is stored.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryOrderListRetryTypeToken extends
		TypeToken<ResponseTObject<GetSceneryOrderListResBody>> {
	final MemberWaitCommentActivity commentActivity;

	SceneryOrderListRetryTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
