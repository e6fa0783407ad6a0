package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Subclass that captures ResponseTObject<GetFlightOrderListResBody> at runtime so order-list
 * responses can be parsed.
 */
class OrderInterNationalListFlightTypeA extends TypeToken<ResponseTObject<GetFlightOrderListResBody>> {
	final OrderInterNationalListFlight outerFlight;
	
	OrderInterNationalListFlightTypeA(OrderInterNationalListFlight flight) {
		outerFlight = flight;
	}
}
