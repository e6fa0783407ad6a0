/*
 * Gson type token for the card payment reply, ResponseTObject of FlightCreditCardPaymentResBody,
 * tied to FlightCommonCardPaymentActivity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightCreditCardPaymentResBody;
import com.qualerel.entity.ResponseTObject;

class CreditCardPayResponseType extends TypeToken<ResponseTObject<FlightCreditCardPaymentResBody>> {
	final FlightCommonCardPaymentActivity activity;

	CreditCardPayResponseType(FlightCommonCardPaymentActivity activity) {
		this.activity = activity;
	}
}
