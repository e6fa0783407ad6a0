package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Keeps the generic credit card list reply type available for parsing.
 */
class CreditCardListTypeToken2 extends
		TypeToken<ResponseTObject<GetCommonCreditCardListResBody>> {

	final OrderHotelDetail detail;

	CreditCardListTypeToken2(OrderHotelDetail detail) {
		this.detail = detail;
	}

}
