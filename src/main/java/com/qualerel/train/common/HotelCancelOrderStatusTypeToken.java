/*
 * Preserves ResponseTObject<NewCancelHotelOrderResBody> so Gson can parse a cancel-status response
 * into its typed body.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewCancelHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;

class HotelCancelOrderStatusTypeToken extends
		TypeToken<ResponseTObject<NewCancelHotelOrderResBody>> {
	final OrderHotelDetail detail;

	HotelCancelOrderStatusTypeToken(OrderHotelDetail detail) {
		this.detail = detail;
	}
}
