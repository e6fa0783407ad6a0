/*
 * Gson TypeToken subclass that keeps the full generic type
 * ResponseTObject<GetAirCompanyTelResBody>, so the airline phone reply can be parsed into that
 * type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetAirCompanyTelResBody;
import com.qualerel.entity.ResponseTObject;

class AirCompanyTelTypeToken extends
		TypeToken<ResponseTObject<GetAirCompanyTelResBody>> {

	final FlightPhoneActivity activity;

	AirCompanyTelTypeToken(FlightPhoneActivity activity) {
		super();
		this.activity = activity;
	}
}
