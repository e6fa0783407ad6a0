/*
 * Gson type token for the mail receiver query reply, ResponseTObject of QueryReciverResBody,
 * holding FlightAddOrderMailActivity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.QueryReciverResBody;
import com.qualerel.entity.ResponseTObject;

class QueryReceiverType extends TypeToken<ResponseTObject<QueryReciverResBody>> {
	final FlightAddOrderMailActivity activity;

	QueryReceiverType(FlightAddOrderMailActivity activity) {
		this.activity = activity;
	}
}
