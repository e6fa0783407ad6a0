/*
 * Gson TypeToken for ResponseTObject<NewGetHotelOrderListResBody>; subclassing keeps the generic
 * hotel order list type available at runtime, and the activity passed in is stored.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class HotelOrderListRetryTypeToken extends
		TypeToken<ResponseTObject<NewGetHotelOrderListResBody>> {
	final MemberWaitCommentActivity commentActivity;

	HotelOrderListRetryTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
