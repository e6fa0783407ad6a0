/*
 * Captures the generic type ResponseTObject<AddContactResBody> through a Gson TypeToken subclass,
 * so a JSON response can be parsed into that full parameterized type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.AddContactResBody;
import com.qualerel.entity.ResponseTObject;

class AddContactSecondTypeToken extends
		TypeToken<ResponseTObject<AddContactResBody>> {

	final FlightPassengerAddActivity activity;

	AddContactSecondTypeToken(FlightPassengerAddActivity passengeradd2activity) {
		super();
		activity = passengeradd2activity;
	}
}
