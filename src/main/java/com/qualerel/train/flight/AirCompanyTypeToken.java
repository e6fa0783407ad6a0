/*
 * Carries the generic type ResponseTObject<GetAirCompanyPubResBody> to Gson at runtime, since
 * erasure would otherwise leave only the raw ResponseTObject class.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetAirCompanyPubResBody;
import com.qualerel.entity.ResponseTObject;

class AirCompanyTypeToken extends TypeToken<ResponseTObject<GetAirCompanyPubResBody>> {
	final FlightReimbursementActivity activity;

	AirCompanyTypeToken(FlightReimbursementActivity activity) {
		this.activity = activity;
	}
}
