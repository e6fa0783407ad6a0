/*
 * Subclassing Gson's TypeToken keeps ResponseTObject<GetFlightStopInfoResBody> available at
 * runtime despite erasure, so Gson can parse into that type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightStopInfoResBody;
import com.qualerel.entity.ResponseTObject;

class FlightStopInfoTypeToken extends TypeToken<ResponseTObject<GetFlightStopInfoResBody>> {
	final FlightListActivity activity;

	FlightStopInfoTypeToken(FlightListActivity activity) {
		super();
		this.activity = activity;
	}
}
