/*
 * Gson TypeToken that captures ResponseTObject<GetHotelGroupbuyTicketsResBody>, so the group-buy
 * hotel tickets response parses with its generic body; it also holds its detail screen.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupbuyTicketsResBody;
import com.qualerel.entity.ResponseTObject;

class TuanGouHotelTicketsToken extends
		TypeToken<ResponseTObject<GetHotelGroupbuyTicketsResBody>> {
	final OrderTuanGouHotelDetail detail;

	TuanGouHotelTicketsToken(OrderTuanGouHotelDetail orderTuanGouHotelDetail) {
		super();
		this.detail = orderTuanGouHotelDetail;
	}
}
