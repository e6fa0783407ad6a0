/*
 * Gson type token for the flight insurance list reply, ResponseTObject of
 * GetFlightInsuranceListResBody, holding FlightInsureActivity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightInsuranceListResBody;
import com.qualerel.entity.ResponseTObject;

class InsuranceListType extends TypeToken<ResponseTObject<GetFlightInsuranceListResBody>> {
	final FlightInsureActivity activity;

	InsuranceListType(FlightInsureActivity activity) {
		this.activity = activity;
	}
}
