/*
 * Subclassing TypeToken keeps ResponseTObject<GetFlightAirportCityResBody> as a full generic type,
 * so Gson can parse an airport-city response into it.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightAirportCityResBody;
import com.qualerel.entity.ResponseTObject;

class FlightAirportCityTypeToken extends TypeToken<ResponseTObject<GetFlightAirportCityResBody>> {

	final CitySelectFlightActivity activity;

	FlightAirportCityTypeToken(CitySelectFlightActivity activity) {
		this.activity = activity;
	}

}
