/*
 * Gson type token for the order detail reply, ResponseTObject of GetFlightOrderDetailResBody,
 * holding FlightCommentsActivity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

class OrderDetailResponseType extends TypeToken<ResponseTObject<GetFlightOrderDetailResBody>> {
	final FlightCommentsActivity activity;

	OrderDetailResponseType(FlightCommentsActivity activity) {
		this.activity = activity;
	}
}
