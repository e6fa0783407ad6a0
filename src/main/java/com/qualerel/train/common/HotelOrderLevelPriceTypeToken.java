/*
 * Keeps ResponseTObject<GetHotelOrderLevelPriceResBody> at runtime for Gson, which parses the
 * order level-price response into it.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetHotelOrderLevelPriceResBody;
import com.qualerel.entity.ResponseTObject;

class HotelOrderLevelPriceTypeToken extends TypeToken<ResponseTObject<GetHotelOrderLevelPriceResBody>> {
	final OrderHotelDetail detail;

	HotelOrderLevelPriceTypeToken(OrderHotelDetail detail) {
		this.detail = detail;
	}
}
