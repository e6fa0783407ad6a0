/*
 * Gson TypeToken subclass that captures ResponseTObject<SubmitCreditCardInfoResBody> for
 * deserializing the credit card submission response with its body type.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ReqBodyScenery.SubmitCreditCardInfoResBody;
import com.qualerel.entity.ResponseTObject;

class SubmitCreditCardInfoToken extends
		TypeToken<ResponseTObject<SubmitCreditCardInfoResBody>> {
	final HotelTuangouPaymentCreditCardActivity activity;

	SubmitCreditCardInfoToken(
			HotelTuangouPaymentCreditCardActivity hotelTuangouPaymentCreditCardActivity) {
		activity = hotelTuangouPaymentCreditCardActivity;
	}
}
