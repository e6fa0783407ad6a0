/*
 * Gson TypeToken subclass that captures ResponseTObject<GetPayBankResBody>, so the pay-bank
 * response is deserialized with its full parameterized type.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetPayBankResBody;
import com.qualerel.entity.ResponseTObject;

class GetPayBankToken extends TypeToken<ResponseTObject<GetPayBankResBody>> {
	final HotelTuangouPaymentCreditCardActivity activity;

	GetPayBankToken(
			HotelTuangouPaymentCreditCardActivity hotelTuangouPaymentCreditCardActivity) {
		activity = hotelTuangouPaymentCreditCardActivity;
	}
}
