/*
 * Preserves ResponseTObject<GetTGQOrderResBody> at runtime, letting Gson parse that order response
 * into its typed body.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetTGQOrderResBody;
import com.qualerel.entity.ResponseTObject;

class GetTGQOrderTypeToken extends TypeToken<ResponseTObject<GetTGQOrderResBody>> {
	final OrderFlightDetail detail;

	GetTGQOrderTypeToken(OrderFlightDetail detail) {
		this.detail = detail;
	}
}
