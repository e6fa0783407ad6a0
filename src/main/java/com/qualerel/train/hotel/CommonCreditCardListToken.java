/*
 * Gson TypeToken subclass that captures the full generic type
 * ResponseTObject<GetCommonCreditCardListResBody>, so the common credit card list response can be
 * deserialized.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

class CommonCreditCardListToken extends
		TypeToken<ResponseTObject<GetCommonCreditCardListResBody>> {
	final HotelWriteOrderActivity activity;

	CommonCreditCardListToken(
			HotelWriteOrderActivity hotelWriteOrderActivity) {
		activity = hotelWriteOrderActivity;
	}
}
