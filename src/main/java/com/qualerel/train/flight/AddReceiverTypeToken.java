/*
 * Gives Gson the full generic type ResponseTObject<AddRecieverResBody>, which erasure hides from a
 * plain Class, so a response parses into that body type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.AddRecieverResBody;
import com.qualerel.entity.ResponseTObject;

class AddReceiverTypeToken extends TypeToken<ResponseTObject<AddRecieverResBody>>{
	final FlightReimbursementAddAddress address;

	AddReceiverTypeToken(FlightReimbursementAddAddress address) {
		this.address = address;
	}
}
