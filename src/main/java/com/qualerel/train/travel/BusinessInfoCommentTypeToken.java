/*
 * Gson type token that keeps the full generic type ResponseTObject<GetHotelCommentInfoResBody>, so
 * a JSON response can be parsed into that nested type despite erasure.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelCommentInfoResBody;
import com.qualerel.entity.ResponseTObject;

class BusinessInfoCommentTypeToken extends TypeToken<ResponseTObject<GetHotelCommentInfoResBody>> {

	final TravelBusinessInfoActivity activity;

	BusinessInfoCommentTypeToken(final TravelBusinessInfoActivity activity) {
		super();
		this.activity = activity;
	}

}
