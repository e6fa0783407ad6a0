package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.HotelLeftOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Parses the same left-order-detail reply type as HotelLeftOrderDetailTypeToken.
 */
class HotelLeftOrderDetailTokenAlt extends
		TypeToken<ResponseTObject<HotelLeftOrderDetailResBody>> {
	final OrderHotelDetail detail;

	HotelLeftOrderDetailTokenAlt(OrderHotelDetail detail) {
		this.detail = detail;
	}
}
