/*
 * Gson type token that captures ResponseTObject<GetFlightDynamicResBody>, so the detail request's
 * reply can be deserialized with its full generic type; it also keeps the activity passed in.
 */
package com.qualerel.train.flight.dynamic;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightDynamicResBody;
import com.qualerel.entity.ResponseTObject;

class FlightDynamicDetailTypeToken extends
		TypeToken<ResponseTObject<GetFlightDynamicResBody>> {
	final FlightDynamicDetailActivity detailActivity;

	FlightDynamicDetailTypeToken(FlightDynamicDetailActivity detailActivity) {
		super();
		this.detailActivity = detailActivity;
	}

}
