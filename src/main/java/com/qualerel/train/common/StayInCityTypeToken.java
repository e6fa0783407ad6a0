/*
 * Captures the generic type ResponseTObject<GetStayInCityResBody> so Gson can parse a stay-in-city
 * response with its typed body.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetStayInCityResBody;
import com.qualerel.entity.ResponseTObject;

class StayInCityTypeToken extends TypeToken<ResponseTObject<GetStayInCityResBody>> {
	final CitySelectHotelActivity activity;

	StayInCityTypeToken(final CitySelectHotelActivity activity) {
		this.activity = activity;
	}
}
