/*
 * Gson type token that keeps the GetFlightOrderListResBody body type of ResponseTObject at runtime
 * for the international order list response.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class OrderInterNationalListFlightResponseType extends TypeToken<ResponseTObject<GetFlightOrderListResBody>> {
	final OrderInterNationalListFlight outerFlight;
	
	OrderInterNationalListFlightResponseType(OrderInterNationalListFlight flight) {
		outerFlight = flight;
	}
}
