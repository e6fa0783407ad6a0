/*
 * Gson TypeToken subclass that keeps the full generic type ResponseTObject<RemoveContactResBody>,
 * so the remove-contact reply can be parsed into that type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.RemoveContactResBody;
import com.qualerel.entity.ResponseTObject;

class RemoveContactTypeToken extends
		TypeToken<ResponseTObject<RemoveContactResBody>> {

	final FlightPassengerListActivity activity;

	RemoveContactTypeToken(FlightPassengerListActivity activity) {
		super();
		this.activity = activity;
	}
}
