/*
 * Gson TypeToken capturing ResponseTObject<GetSceneryOrderListResBody> so a scenery order list
 * response can be parsed with its generic type intact; it also keeps the activity.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryOrderListTypeToken extends
		TypeToken<ResponseTObject<GetSceneryOrderListResBody>> {
	final MemberWaitCommentActivity commentActivity;

	SceneryOrderListTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
