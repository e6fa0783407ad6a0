/*
 * Subclassing TypeToken preserves ResponseTObject<GetOnlineSeatSelectionResBody> for Gson when
 * parsing the online seat-selection response.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetOnlineSeatSelectionResBody;
import com.qualerel.entity.ResponseTObject;

class GetOnlineSeatSelectionTypeToken extends TypeToken<ResponseTObject<GetOnlineSeatSelectionResBody>> {
	final OrderFlightDetail detail;

	GetOnlineSeatSelectionTypeToken(OrderFlightDetail detail) {
		this.detail = detail;
	}
}
