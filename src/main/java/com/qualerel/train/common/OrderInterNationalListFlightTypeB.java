package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Captures the same order-list response type as OrderInterNationalListFlightTypeA.
 */
class OrderInterNationalListFlightTypeB extends TypeToken<ResponseTObject<GetFlightOrderListResBody>> {
	final OrderInterNationalListFlight outerFlight;
	
	OrderInterNationalListFlightTypeB(OrderInterNationalListFlight flight) {
		outerFlight = flight;
	}
}
