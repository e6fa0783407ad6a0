/*
 * Gson TypeToken that keeps ResponseTObject<RemoveReciverResBody> as a full generic type at
 * runtime for parsing receiver-removal responses.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.RemoveReciverResBody;
import com.qualerel.entity.ResponseTObject;

class RemoveReceiverResponseType extends TypeToken<ResponseTObject<RemoveReciverResBody>> {
	final HotelAddressListActivity activity;
	RemoveReceiverResponseType(HotelAddressListActivity activity) {

		this.activity = activity;
	}
}
