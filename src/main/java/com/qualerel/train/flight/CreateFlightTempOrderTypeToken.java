/*
 * Subclassing Gson's TypeToken keeps ResponseTObject<GetCreateFlightTempOrderResBody> available at
 * runtime despite erasure, so Gson can parse a response into that exact type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCreateFlightTempOrderResBody;
import com.qualerel.entity.ResponseTObject;

class CreateFlightTempOrderTypeToken extends TypeToken<ResponseTObject<GetCreateFlightTempOrderResBody>> {
	final FlightListActivity activity;

	CreateFlightTempOrderTypeToken(FlightListActivity activity) {
		super();
		this.activity = activity;
	}
}
