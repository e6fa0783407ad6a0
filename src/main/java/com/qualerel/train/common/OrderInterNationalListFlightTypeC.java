package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Captures the same order-list response type as the A and B tokens.
 */
class OrderInterNationalListFlightTypeC extends TypeToken<ResponseTObject<GetFlightOrderListResBody>> {
	final OrderInterNationalListFlight outerFlight;
	
	OrderInterNationalListFlightTypeC(OrderInterNationalListFlight flight) {
		outerFlight = flight;
	}
}
