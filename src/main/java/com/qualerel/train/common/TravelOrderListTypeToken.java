/*
 * Gson TypeToken capturing ResponseTObject<GetTravelOrderListResBody> so a travel order list
 * response can be parsed with its generic type intact; it also keeps the activity.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetTravelOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class TravelOrderListTypeToken extends
		TypeToken<ResponseTObject<GetTravelOrderListResBody>> {
	final MemberWaitCommentActivity commentActivity;

	TravelOrderListTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
