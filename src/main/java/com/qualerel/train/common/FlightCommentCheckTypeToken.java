/*
 * Keeps the generic type ResponseTObject<FlightCommnetCheckResBody> at runtime so Gson can build
 * the comment-check response with its typed body.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightCommnetCheckResBody;
import com.qualerel.entity.ResponseTObject;

class FlightCommentCheckTypeToken extends TypeToken<ResponseTObject<FlightCommnetCheckResBody>> {

	final OrderFlightDetail detail;

	FlightCommentCheckTypeToken(OrderFlightDetail detail) {
		this.detail = detail;
	}

}
