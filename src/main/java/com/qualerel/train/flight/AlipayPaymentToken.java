/*
 * Captures the full generic type ResponseTObject<GetFlightAlipayPaymentResBody> for Gson, so a
 * response is deserialized with its body type intact; it also keeps the payment activity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightAlipayPaymentResBody;
import com.qualerel.entity.ResponseTObject;

@SuppressWarnings("serial")
class AlipayPaymentToken extends TypeToken<ResponseTObject<GetFlightAlipayPaymentResBody>> {
	final FlightChoosePaymentActivity activity;
	AlipayPaymentToken(FlightChoosePaymentActivity activity){
		this.activity = activity;
	}
}
