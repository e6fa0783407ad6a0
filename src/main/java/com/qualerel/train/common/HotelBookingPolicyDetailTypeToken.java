/*
 * Preserves ResponseTObject<GetHotelBookingPolicyResBody> so Gson can parse a booking-policy
 * response for the hotel order detail.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelBookingPolicyResBody;
import com.qualerel.entity.ResponseTObject;

class HotelBookingPolicyDetailTypeToken extends TypeToken<ResponseTObject<GetHotelBookingPolicyResBody>> {
	final OrderHotelDetail detail;

	HotelBookingPolicyDetailTypeToken(OrderHotelDetail detail) {
		this.detail = detail;
	}
}
