/*
 * Gson type token for ResponseTObject<String>, so a parser keeps the String body type at runtime.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class OrderInterFlightDetailResponseType extends TypeToken<ResponseTObject<String>> {
	final OrderInterFlightDetailActivity outerActivity;

	OrderInterFlightDetailResponseType(OrderInterFlightDetailActivity activity) {
		outerActivity = activity;
	}
}
