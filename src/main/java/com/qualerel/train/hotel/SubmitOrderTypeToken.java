/*
 * Gives Gson the full generic type of the order-submit response, ResponseTObject of
 * HotelGroupBuySubmitOrderResBody, which erasure would hide; the activity is only stored.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.HotelGroupBuySubmitOrderResBody;
import com.qualerel.entity.ResponseTObject;

class SubmitOrderTypeToken extends TypeToken<ResponseTObject<HotelGroupBuySubmitOrderResBody>> {
	final HotelTuanGouWriteOrderActivity activity;
	
	SubmitOrderTypeToken(HotelTuanGouWriteOrderActivity _activity) {
		activity = _activity;
	}
}
