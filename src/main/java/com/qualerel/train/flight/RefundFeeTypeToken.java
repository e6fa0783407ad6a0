/*
 * Preserves ResponseTObject<GetRefundFeeResBody> as a runtime type so Gson can build the
 * refund-fee body instead of a raw map.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetRefundFeeResBody;
import com.qualerel.entity.ResponseTObject;

class RefundFeeTypeToken extends TypeToken<ResponseTObject<GetRefundFeeResBody>>{
	final FlightRefundTicketActivity activity;

	RefundFeeTypeToken(FlightRefundTicketActivity activity) {
		this.activity = activity;
	}
}
