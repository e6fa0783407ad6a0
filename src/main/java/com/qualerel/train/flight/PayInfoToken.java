/*
 * Captures ResponseTObject<GetFlightOrderPayInfoResBody> as a Gson type for the order payment info
 * response on the payment screen.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderPayInfoResBody;
import com.qualerel.entity.ResponseTObject;

@SuppressWarnings("serial")
class PayInfoToken extends
		TypeToken<ResponseTObject<GetFlightOrderPayInfoResBody>> {

	/** 持有Activity对象的隐藏实例 */
	final FlightChoosePaymentActivity activity;

	PayInfoToken(FlightChoosePaymentActivity activity) {
		this.activity = activity;
	}
}
