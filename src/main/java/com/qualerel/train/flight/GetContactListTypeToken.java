/*
 * Gson TypeToken subclass that keeps the full generic type ResponseTObject<GetContactListResBody>,
 * so the contact list reply can be parsed into that type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetContactListResBody;
import com.qualerel.entity.ResponseTObject;

class GetContactListTypeToken extends
		TypeToken<ResponseTObject<GetContactListResBody>> {

	final FlightPassengerListActivity activity;

	GetContactListTypeToken(FlightPassengerListActivity activity) {
		super();
		this.activity = activity;
	}
}
