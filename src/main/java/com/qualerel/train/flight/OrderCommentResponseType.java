/*
 * Gson type token for the order comment reply, ResponseTObject of FlightOrderCommentResBody,
 * holding FlightCommentsActivity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightOrderCommentResBody;
import com.qualerel.entity.ResponseTObject;

class OrderCommentResponseType extends TypeToken<ResponseTObject<FlightOrderCommentResBody>> {
	final FlightCommentsActivity activity;

	OrderCommentResponseType(FlightCommentsActivity activity) {
		this.activity = activity;
	}
}
