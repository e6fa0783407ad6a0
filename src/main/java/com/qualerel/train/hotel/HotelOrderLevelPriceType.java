/*
 * Gson TypeToken that keeps ResponseTObject<GetHotelOrderLevelPriceResBody> as a full generic type
 * at runtime for parsing level-price responses.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetHotelOrderLevelPriceResBody;
import com.qualerel.entity.ResponseTObject;

class HotelOrderLevelPriceType extends TypeToken<ResponseTObject<GetHotelOrderLevelPriceResBody>> {
	final HotelCommentsActivity activity;
	HotelOrderLevelPriceType(HotelCommentsActivity activity) {
		
		this.activity = activity;
	}

}
