/*
 * Gives Gson the generic type of a response whose body is a plain String.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class FlightStringTypeToken extends TypeToken<ResponseTObject<String>> {

	final OrderFlightDetail detail;

	FlightStringTypeToken(OrderFlightDetail detail) {
		this.detail = detail;
	}

}
