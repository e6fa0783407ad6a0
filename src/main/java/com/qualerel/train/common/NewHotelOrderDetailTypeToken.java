/*
 * Keeps ResponseTObject<NewGetHotelOrderDetailResBody> at runtime so Gson can parse the hotel
 * order-detail response into its body.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

class NewHotelOrderDetailTypeToken extends
		TypeToken<ResponseTObject<NewGetHotelOrderDetailResBody>> {

	final OrderHotelDetail detail;

	NewHotelOrderDetailTypeToken(OrderHotelDetail detail) {
		this.detail = detail;
	}

}
