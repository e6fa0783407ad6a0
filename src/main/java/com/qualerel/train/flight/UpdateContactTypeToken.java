/*
 * Gson TypeToken subclass that keeps the full generic type ResponseTObject<UpdateContactResBody>,
 * so the update-contact reply can be parsed into that type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.UpdateContactResBody;
import com.qualerel.entity.ResponseTObject;

class UpdateContactTypeToken extends
		TypeToken<ResponseTObject<UpdateContactResBody>> {

	final FlightPassengerEditActivity activity;

	UpdateContactTypeToken(FlightPassengerEditActivity activity) {
		super();
		this.activity = activity;
	}
}
