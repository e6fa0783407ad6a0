/*
 * Gson type token that keeps GetFlightOrderListResBody as the body type of ResponseTObject for the
 * flight order list response.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class OrderListFlightResponseType extends TypeToken<ResponseTObject<GetFlightOrderListResBody>> {
	final OrderListFlight outerFlight;
	
	OrderListFlightResponseType(OrderListFlight flight) {
		outerFlight = flight;
	}
}
