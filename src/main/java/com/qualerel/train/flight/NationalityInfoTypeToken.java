/*
 * Gson type token capturing ResponseTObject<GetFlightNationalityInfoResBody>, so a nationality
 * response can be parsed into that generic type despite erasure.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightNationalityInfoResBody;
import com.qualerel.entity.ResponseTObject;

class NationalityInfoTypeToken extends TypeToken<ResponseTObject<GetFlightNationalityInfoResBody>> {
	final FlightNationalitySelectActivity activity;

	NationalityInfoTypeToken(
			final FlightNationalitySelectActivity activity) {
		this.activity = activity;
	}
}
