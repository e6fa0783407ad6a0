/*
 * Gson type token holding ResponseTObject<GetHotelCommentlistResBody> with its type argument
 * intact, so a hotel comment list response can be parsed.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelCommentlistResBody;
import com.qualerel.entity.ResponseTObject;

class HotelCommentListTypeToken extends TypeToken<ResponseTObject<GetHotelCommentlistResBody>>{
	final TravelCommentActivity activity;

	HotelCommentListTypeToken(TravelCommentActivity activity) {
		this.activity = activity;
	}
}
