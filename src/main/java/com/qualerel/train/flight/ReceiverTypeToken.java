/*
 * Gson type capture for ResponseTObject<QueryReciverResBody>, so a receiver-query response can be
 * parsed with its generic body intact.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.QueryReciverResBody;
import com.qualerel.entity.ResponseTObject;

class ReceiverTypeToken extends TypeToken<ResponseTObject<QueryReciverResBody>> {
	final FlightReimbursementActivity activity;

	ReceiverTypeToken(FlightReimbursementActivity activity) {
		this.activity = activity;
	}
}
