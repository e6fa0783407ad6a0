/*
 * Same pattern for the airport list: getType yields ResponseTObject<GetFlightAirportListResBody>,
 * keeping the generic argument at runtime for Gson.
 */
package com.qualerel.train.flight.airport;

import com.qualerel.entity.ResBody.GetFlightAirportListResBody;
import com.qualerel.entity.ResponseTObject;

class AirportListTypeToken extends com.google.gson.reflect.TypeToken<ResponseTObject<GetFlightAirportListResBody>>{

	final AirportFacilityFragment fragment;

	AirportListTypeToken(AirportFacilityFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
