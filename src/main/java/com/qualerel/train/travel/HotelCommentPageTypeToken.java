/*
 * Gson type token for ResponseTObject<GetHotelCommentlistResBody>; subclassing TypeToken keeps the
 * generic argument that erasure would otherwise remove.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelCommentlistResBody;
import com.qualerel.entity.ResponseTObject;

class HotelCommentPageTypeToken extends TypeToken<ResponseTObject<GetHotelCommentlistResBody>>{

	final TravelCommentActivity activity;

	HotelCommentPageTypeToken(TravelCommentActivity activity) {
		this.activity = activity;
	}
}
