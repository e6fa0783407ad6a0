/*
 * Same generic type as the policy-detail token, ResponseTObject<GetHotelBookingPolicyResBody>,
 * kept at runtime for Gson parsing.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelBookingPolicyResBody;
import com.qualerel.entity.ResponseTObject;

class HotelBookingPolicyTypeToken extends
		TypeToken<ResponseTObject<GetHotelBookingPolicyResBody>> {
	final OrderHotelDetail detail;

	HotelBookingPolicyTypeToken(OrderHotelDetail detail) {
		this.detail = detail;
	}
}
