/*
 * Preserves ResponseTObject<GetCommonCreditCardListResBody> at runtime so Gson can parse the
 * credit-card list response for the hotel order.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

class HotelCreditCardListTypeToken extends
		TypeToken<ResponseTObject<GetCommonCreditCardListResBody>> {

	final OrderHotelDetail detail;

	HotelCreditCardListTypeToken(OrderHotelDetail detail) {
		this.detail = detail;
	}

}
