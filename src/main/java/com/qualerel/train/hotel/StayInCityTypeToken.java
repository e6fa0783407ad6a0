/*
 * Gson type token that captures ResponseTObject<GetStayInCityResBody>, so deserialization keeps
 * the generic body type.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetStayInCityResBody;
import com.qualerel.entity.ResponseTObject;

class StayInCityTypeToken extends TypeToken<ResponseTObject<GetStayInCityResBody>> {
	final HotelActivity activity;

	StayInCityTypeToken(HotelActivity a) {
		activity = a;
	}
}
