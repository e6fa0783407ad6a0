package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Captures ResponseTObject<GetFlightOrderListResBody> at runtime so flight order responses can be
 * parsed.
 */
class OrderListFlightResponseTypeA extends TypeToken<ResponseTObject<GetFlightOrderListResBody>> {
	final OrderListFlight outerFlight;
	
	OrderListFlightResponseTypeA(OrderListFlight flight) {
		outerFlight = flight;
	}
}
