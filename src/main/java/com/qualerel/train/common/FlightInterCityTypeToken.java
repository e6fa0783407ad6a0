/*
 * Captures the generic type ResponseTObject<GetFlightAirportInterCityResBody> so Gson can parse an
 * international-city response with its body type intact.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightAirportInterCityResBody;
import com.qualerel.entity.ResponseTObject;

class FlightInterCityTypeToken extends TypeToken<ResponseTObject<GetFlightAirportInterCityResBody>> {
	final CitySelectFlightInternationalActivity activity;

	FlightInterCityTypeToken(final CitySelectFlightInternationalActivity activity) {
		this.activity = activity;
	}
}
