/*
 * Gson type token that preserves ResponseTObject<GetHotelInfoResBody> as a full generic type for
 * parsing a hotel info response.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelInfoResBody;
import com.qualerel.entity.ResponseTObject;

class HotelInfoTypeToken extends TypeToken<ResponseTObject<GetHotelInfoResBody>> {
	final TravelBusinessInfoActivity activity;

	HotelInfoTypeToken(TravelBusinessInfoActivity activity) {
		this.activity = activity;
	}
}
