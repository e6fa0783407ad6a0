/*
 * Gson type token capturing ResponseTObject<GetFlightAirportInterCityResBody>, so a response can
 * be parsed into that full generic type despite erasure.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightAirportInterCityResBody;
import com.qualerel.entity.ResponseTObject;

class AirportInterCityTypeToken extends TypeToken<ResponseTObject<GetFlightAirportInterCityResBody>> {

	final FlightMainFragmentActivity activity;

	AirportInterCityTypeToken(
			final FlightMainFragmentActivity activity) {
		this.activity = activity;
	}
}
