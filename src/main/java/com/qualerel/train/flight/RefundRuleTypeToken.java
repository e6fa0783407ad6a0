/*
 * Gson type token capturing ResponseTObject<GetFlightRefundRuleResBody>, so a refund rule response
 * can be parsed into that generic type despite erasure.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightRefundRuleResBody;
import com.qualerel.entity.ResponseTObject;

class RefundRuleTypeToken
        extends
        TypeToken<ResponseTObject<GetFlightRefundRuleResBody>> {
    final FlightOrderWriteActivity activity;

    RefundRuleTypeToken(
            final FlightOrderWriteActivity activity) {
        this.activity = activity;
    }
}
