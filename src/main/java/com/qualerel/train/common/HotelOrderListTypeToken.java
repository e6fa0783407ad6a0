/*
 * Gson TypeToken capturing ResponseTObject<NewGetHotelOrderListResBody> so a hotel order list
 * response can be parsed with its generic type intact; it also keeps the activity.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class HotelOrderListTypeToken extends
		TypeToken<ResponseTObject<NewGetHotelOrderListResBody>> {
	final MemberWaitCommentActivity commentActivity;

	HotelOrderListTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
