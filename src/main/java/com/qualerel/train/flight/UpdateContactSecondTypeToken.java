/*
 * Gson TypeToken subclass that keeps the full generic type ResponseTObject<UpdateContactResBody>,
 * so an update-contact reply can be parsed into that parameterized type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.UpdateContactResBody;
import com.qualerel.entity.ResponseTObject;

class UpdateContactSecondTypeToken extends
		TypeToken<ResponseTObject<UpdateContactResBody>> {

	final FlightPassengerEditActivity activity;

	UpdateContactSecondTypeToken(
			FlightPassengerEditActivity passengereditactivity) {
		super();
		activity = passengereditactivity;
	}
}
