/*
 * Captures ResponseTObject<GetFlightMailListResBody> as a Gson type for the mailing list response
 * on the order mail screen.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightMailListResBody;
import com.qualerel.entity.ResponseTObject;

@SuppressWarnings("serial")
class MailListToken extends
		TypeToken<ResponseTObject<GetFlightMailListResBody>> {

	/** 持有Activity对象的隐藏实例 */
	final FlightAddOrderMailActivity activity;

	MailListToken(FlightAddOrderMailActivity activity) {
		this.activity = activity;
	}

}
