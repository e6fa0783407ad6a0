/*
 * Holds the generic type ResponseTObject<GetFlightOrderDetailResBody> so Gson can parse the flight
 * order-detail response for OrderFlightDetail.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

class FlightOrderDetailTypeToken extends TypeToken<ResponseTObject<GetFlightOrderDetailResBody>> {

	final OrderFlightDetail detail;

	FlightOrderDetailTypeToken(OrderFlightDetail detail) {
		this.detail = detail;
	}

}
