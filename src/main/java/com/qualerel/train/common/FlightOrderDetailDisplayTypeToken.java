/*
 * Lets Gson parse an order-detail response for the display activity into
 * ResponseTObject<GetFlightOrderDetailResBody>, keeping the generic body type at runtime.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

class FlightOrderDetailDisplayTypeToken extends
		TypeToken<ResponseTObject<GetFlightOrderDetailResBody>> {

	final OrderFlightDetailDisPlayActivity activity;

	FlightOrderDetailDisplayTypeToken(OrderFlightDetailDisPlayActivity activity) {
		this.activity = activity;
	}

}
