/*
 * Gson TypeToken for ResponseTObject<GetTravelOrderListResBody>; subclassing keeps the generic
 * travel order list type available at runtime, and the activity is stored.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetTravelOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class TravelOrderListRetryTypeToken extends
		TypeToken<ResponseTObject<GetTravelOrderListResBody>> {
	final MemberWaitCommentActivity commentActivity;

	TravelOrderListRetryTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
