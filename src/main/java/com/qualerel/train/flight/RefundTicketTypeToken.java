/*
 * Gives Gson the parameterized type ResponseTObject<RefundOrderResBody>, kept at runtime by
 * subclassing TypeToken, to parse a refund-order response.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.RefundOrderResBody;
import com.qualerel.entity.ResponseTObject;

class RefundTicketTypeToken extends TypeToken<ResponseTObject<RefundOrderResBody>>{
	final FlightRefundTicketActivity activity;

	RefundTicketTypeToken(FlightRefundTicketActivity activity) {
		this.activity = activity;
	}
}
