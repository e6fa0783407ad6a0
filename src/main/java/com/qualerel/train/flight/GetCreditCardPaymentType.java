/*
 * Gson type token capturing ResponseTObject of GetFlightCreditCardPaymentResBody, kept with the
 * FlightCreditCardActivity that made it.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightCreditCardPaymentResBody;
import com.qualerel.entity.ResponseTObject;

class GetCreditCardPaymentType extends TypeToken<ResponseTObject<GetFlightCreditCardPaymentResBody>> {
	final FlightCreditCardActivity activity;

	GetCreditCardPaymentType(FlightCreditCardActivity activity) {
		this.activity = activity;
	}
}
