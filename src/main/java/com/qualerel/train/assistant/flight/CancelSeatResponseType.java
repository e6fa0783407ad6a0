/*
 * Gson TypeToken that captures ResponseTObject<CancelOnlineSeatResponseBody>, so a cancel-seat
 * reply's full generic type is available at runtime.
 */
package com.qualerel.train.assistant.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.CancelOnlineSeatResponseBody;
import com.qualerel.entity.ResponseTObject;

class CancelSeatResponseType extends
		TypeToken<ResponseTObject<CancelOnlineSeatResponseBody>> {
	final FlightSeatChooseActivity activity;

	CancelSeatResponseType(FlightSeatChooseActivity activity) {
		this.activity = activity;
	}
}
