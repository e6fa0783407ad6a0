/*
 * Gson type token capturing ResponseTObject<GetOnlineSeatSelectionResBody>, so a seat selection
 * response can be parsed into that generic type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetOnlineSeatSelectionResBody;
import com.qualerel.entity.ResponseTObject;

class OnlineSeatTypeToken extends 
TypeToken<ResponseTObject<GetOnlineSeatSelectionResBody>> {
	final FlightOnlineSeatSelectionActivity activity;

	OnlineSeatTypeToken(
			final FlightOnlineSeatSelectionActivity activity) {
		this.activity = activity;
	}
}
