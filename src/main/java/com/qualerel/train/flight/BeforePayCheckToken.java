/*
 * Captures ResponseTObject<FlightBeforePayCheckResBody> as a Gson type, so the pre-payment check
 * response keeps its body type when parsed; it also holds the payment activity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.entity.ResponseTObject;

@SuppressWarnings("serial")
class BeforePayCheckToken extends
		TypeToken<ResponseTObject<FlightBeforePayCheckResBody>> {

	/** 持有Activity对象的隐藏实例 */
	final FlightChoosePaymentActivity activity;

	BeforePayCheckToken(FlightChoosePaymentActivity activity) {
		this.activity = activity;
	}
}
