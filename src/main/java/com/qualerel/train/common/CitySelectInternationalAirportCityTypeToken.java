/*
 * Captures the full generic type ResponseTObject<GetFlightAirportCityResBody> so Gson can parse a
 * flight airport-city response with its type argument kept at runtime.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightAirportCityResBody;
import com.qualerel.entity.ResponseTObject;

class CitySelectInternationalAirportCityTypeToken extends TypeToken<ResponseTObject<GetFlightAirportCityResBody>> {
	final CitySelectFlightInternationalActivity activity;

	CitySelectInternationalAirportCityTypeToken(final CitySelectFlightInternationalActivity activity) {
		this.activity = activity;
	}
}
