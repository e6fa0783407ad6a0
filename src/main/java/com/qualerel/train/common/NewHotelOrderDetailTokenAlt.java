package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Parses the same reply type as NewHotelOrderDetailTypeToken.
 */
class NewHotelOrderDetailTokenAlt extends
		TypeToken<ResponseTObject<NewGetHotelOrderDetailResBody>> {
	final OrderHotelDetail detail;

	NewHotelOrderDetailTokenAlt(OrderHotelDetail detail) {
		this.detail = detail;
	}
}
