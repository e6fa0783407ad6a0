/*
 * Preserves ResponseTObject<HotelLeftOrderDetailResBody> so Gson can parse the left-hotel
 * order-detail response into its typed body.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.HotelLeftOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

class HotelLeftOrderDetailTypeToken extends
		TypeToken<ResponseTObject<HotelLeftOrderDetailResBody>> {
	final OrderHotelDetail detail;

	HotelLeftOrderDetailTypeToken(OrderHotelDetail detail) {
		this.detail = detail;
	}
}
