/*
 * Gson TypeToken subclass that keeps the full generic type ResponseTObject<RefundOrderResBody>, so
 * the refund order reply can be parsed into that parameterized type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.RefundOrderResBody;
import com.qualerel.entity.ResponseTObject;

class RefundOrderTypeToken extends
		TypeToken<ResponseTObject<RefundOrderResBody>> {

	final FlightRefundFailureActivity activity;

    RefundOrderTypeToken(FlightRefundFailureActivity activity) {
        super();
        this.activity = activity;
    }
}
