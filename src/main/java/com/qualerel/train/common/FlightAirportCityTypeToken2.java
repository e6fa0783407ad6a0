package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightAirportCityResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * The subclass keeps the full generic response type for JSON parsing of the airport city response.
 */
class FlightAirportCityTypeToken2 extends TypeToken<ResponseTObject<GetFlightAirportCityResBody>> {
	final CitySelectFlightInternationalActivity activity;

	FlightAirportCityTypeToken2(final CitySelectFlightInternationalActivity activity) {
		this.activity = activity;
	}
}
