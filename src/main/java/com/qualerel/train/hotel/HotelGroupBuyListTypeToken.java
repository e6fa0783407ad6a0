/*
 * Gives Gson the full generic type of the list response, ResponseTObject of
 * GetHotelGroupBuyListResBody, which erasure would hide; the activity is only stored.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupBuyListResBody;
import com.qualerel.entity.ResponseTObject;

class HotelGroupBuyListTypeToken extends
		TypeToken<ResponseTObject<GetHotelGroupBuyListResBody>> {
	final HotelTuanGouActivity activity;

	HotelGroupBuyListTypeToken(HotelTuanGouActivity _activity) {
		activity = _activity;
	}
}
