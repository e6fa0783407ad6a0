/*
 * Preserves ResponseTObject<QueryOrderDetailResBody> so Gson can parse the international flight
 * order-detail response for the activity.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.QueryOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

class QueryOrderDetailTypeToken extends TypeToken<ResponseTObject<QueryOrderDetailResBody>> {

	final OrderInterFlightDetailActivity activity;

	QueryOrderDetailTypeToken(OrderInterFlightDetailActivity activity) {
		this.activity = activity;
	}
	
}
