/*
 * Gson TypeToken subclass that keeps the full generic type ResponseTObject<AddContactResBody>, so
 * a JSON reply can be parsed into that parameterized type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.AddContactResBody;
import com.qualerel.entity.ResponseTObject;

class AddContactTypeToken extends
		TypeToken<ResponseTObject<AddContactResBody>> {

	final FlightPassengerAddActivity activity;

	AddContactTypeToken(FlightPassengerAddActivity activity) {
		super();
		this.activity = activity;
	}
}
