/*
 * Keeps ResponseTObject<GetHotelInfoResBody> at runtime so Gson can parse the hotel-info response.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelInfoResBody;
import com.qualerel.entity.ResponseTObject;

class HotelInfoTypeToken extends TypeToken<ResponseTObject<GetHotelInfoResBody>> {
	final OrderHotelDetail detail;

	HotelInfoTypeToken(OrderHotelDetail detail) {
		this.detail = detail;
	}
}
