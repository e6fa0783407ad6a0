package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.RefundOrderResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Captures the generic response type so the JSON parser can build the refund order body.
 */
class RefundOrderTypeToken2 extends TypeToken<ResponseTObject<RefundOrderResBody>>{
	final FlightRefundTicketActivity activity;

	RefundOrderTypeToken2(FlightRefundTicketActivity activity) {
		this.activity = activity;
	}
}
