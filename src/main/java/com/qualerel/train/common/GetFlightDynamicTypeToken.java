/*
 * Keeps ResponseTObject<GetFlightDynamicResBody> at runtime so Gson can parse the flight-dynamic
 * response into its typed body.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightDynamicResBody;
import com.qualerel.entity.ResponseTObject;

class GetFlightDynamicTypeToken extends TypeToken<ResponseTObject<GetFlightDynamicResBody>> {

	final OrderFlightDetail detail;

	GetFlightDynamicTypeToken(OrderFlightDetail detail) {
		this.detail = detail;
	}

}
