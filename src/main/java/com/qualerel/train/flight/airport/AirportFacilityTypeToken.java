/*
 * Subclasses Gson's TypeToken so getType returns the full
 * ResponseTObject<GetFlightAirportFacilitiesResBody> type, which erasure would otherwise lose.
 */
package com.qualerel.train.flight.airport;

import com.qualerel.entity.ResBodyFlight.GetFlightAirportFacilitiesResBody;
import com.qualerel.entity.ResponseTObject;

class AirportFacilityTypeToken extends com.google.gson.reflect.TypeToken<ResponseTObject<GetFlightAirportFacilitiesResBody>>{

	final AirportFacilityFragment fragment;

	AirportFacilityTypeToken(AirportFacilityFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
