/*
 * Gives Gson the full generic type of the detail response, ResponseTObject of
 * GetHotelGroupBuyInfoResBody, which erasure would hide; the activity is only stored.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupBuyInfoResBody;
import com.qualerel.entity.ResponseTObject;

class HotelGroupBuyInfoTypeToken extends TypeToken<ResponseTObject<GetHotelGroupBuyInfoResBody>> {
	final HotelTuanGouDetailActivity activity;
	
	HotelGroupBuyInfoTypeToken(HotelTuanGouDetailActivity _activity) {
		activity = _activity;
	}
}
