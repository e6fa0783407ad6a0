/*
 * Gson type token for the pre-payment check reply, the same generic type as the other check
 * tokens, tied to FlightCommonCardPaymentActivity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.entity.ResponseTObject;

class BeforePayCheckResponseType extends TypeToken<ResponseTObject<FlightBeforePayCheckResBody>> {
	final FlightCommonCardPaymentActivity activity;

	BeforePayCheckResponseType(
			FlightCommonCardPaymentActivity activity) {
		this.activity = activity;
	}
}
