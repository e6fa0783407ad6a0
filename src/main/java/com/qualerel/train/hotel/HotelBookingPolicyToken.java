/*
 * Gson TypeToken subclass that records ResponseTObject<GetHotelBookingPolicyResBody>. A plain
 * Class cannot carry the type argument, so Gson reads the booking policy response's body type from
 * this token.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelBookingPolicyResBody;
import com.qualerel.entity.ResponseTObject;

// ---------------------------------------------------------------------------
// 预定政策
// ---------------------------------------------------------------------------
class HotelBookingPolicyToken extends TypeToken<ResponseTObject<GetHotelBookingPolicyResBody>> {
	final HotelWriteOrderActivity activity;

	HotelBookingPolicyToken(HotelWriteOrderActivity hotelWriteOrderActivity) {
		activity = hotelWriteOrderActivity;
	}
}
