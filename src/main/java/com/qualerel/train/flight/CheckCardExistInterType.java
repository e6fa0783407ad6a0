/*
 * Gson type token capturing ResponseTObject of CheckCreditCardExistResBody, for the card-exists
 * check, built for FlightInterCommonCardPaymentActivity and storing that activity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.CheckCreditCardExistResBody;
import com.qualerel.entity.ResponseTObject;

class CheckCardExistInterType extends TypeToken<ResponseTObject<CheckCreditCardExistResBody>> {
	final FlightInterCommonCardPaymentActivity activity;

	CheckCardExistInterType(
			FlightInterCommonCardPaymentActivity activity) {
		this.activity = activity;
	}
}
