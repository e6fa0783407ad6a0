/*
 * Gson type token for a pre-payment check reply, ResponseTObject of FlightBeforePayCheckResBody,
 * made for the credit-card screen and holding it.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.entity.ResponseTObject;

class BeforePayCheckCreditType extends TypeToken<ResponseTObject<FlightBeforePayCheckResBody>> {
	final FlightCreditCardActivity activity;

	BeforePayCheckCreditType(FlightCreditCardActivity activity) {
		this.activity = activity;
	}
}
