/*
 * Gives Gson the full generic type ResponseTObject<NewCancelHotelOrderResBody> for parsing the
 * hotel cancel response.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewCancelHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;

class HotelCancelOrderTypeToken extends
		TypeToken<ResponseTObject<NewCancelHotelOrderResBody>> {

	final OrderHotelDetail detail;

	HotelCancelOrderTypeToken(OrderHotelDetail detail) {
		this.detail = detail;
	}

}
