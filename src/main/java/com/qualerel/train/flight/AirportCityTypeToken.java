/*
 * Gson type token capturing ResponseTObject<GetFlightAirportCityResBody>, so a response can be
 * parsed into that generic type despite erasure.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightAirportCityResBody;
import com.qualerel.entity.ResponseTObject;

class AirportCityTypeToken extends TypeToken<ResponseTObject<GetFlightAirportCityResBody>> {

	final FlightMainFragmentActivity activity;

	AirportCityTypeToken(
			final FlightMainFragmentActivity activity) {
		this.activity = activity;
	}
}
