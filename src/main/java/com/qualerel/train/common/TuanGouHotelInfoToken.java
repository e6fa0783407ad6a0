/*
 * Gson TypeToken that captures ResponseTObject<GetHotelGroupBuyInfoResBody>, so the group-buy
 * hotel info response parses with its generic body; it also holds its detail screen.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupBuyInfoResBody;
import com.qualerel.entity.ResponseTObject;

class TuanGouHotelInfoToken extends
		TypeToken<ResponseTObject<GetHotelGroupBuyInfoResBody>> {
	final OrderTuanGouHotelDetail detail;

	TuanGouHotelInfoToken(OrderTuanGouHotelDetail orderTuanGouHotelDetail) {
		super();
		this.detail = orderTuanGouHotelDetail;
	}
}
