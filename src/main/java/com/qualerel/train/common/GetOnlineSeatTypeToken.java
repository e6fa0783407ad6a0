/*
 * Preserves the generic type ResponseTObject<GetOnlineSeatResponseBody> so Gson can parse the
 * online-seat response with its body.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetOnlineSeatResponseBody;
import com.qualerel.entity.ResponseTObject;

class GetOnlineSeatTypeToken extends TypeToken<ResponseTObject<GetOnlineSeatResponseBody>> {
	final OrderFlightDetail detail;

	GetOnlineSeatTypeToken(OrderFlightDetail detail) {
		this.detail = detail;
	}
}
