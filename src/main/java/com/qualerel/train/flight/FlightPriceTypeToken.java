/*
 * Subclassing Gson's TypeToken keeps ResponseTObject<GetFlightPriceResBody> available at runtime
 * despite erasure, so responses parse into it.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightPriceResBody;
import com.qualerel.entity.ResponseTObject;

class FlightPriceTypeToken extends TypeToken<ResponseTObject<GetFlightPriceResBody>> {
	final FlightListActivity activity;

	FlightPriceTypeToken(FlightListActivity activity) {
		super();
		this.activity = activity;
	}
}
