/*
 * Gson type token for ResponseTObject<FlightunionpayResBody>, keeping the UnionPay response body
 * type for parsing.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightunionpayResBody;
import com.qualerel.entity.ResponseTObject;

class UnionPayTypeToken extends TypeToken<ResponseTObject<FlightunionpayResBody>> {
    final FlightInternationalChoosePaymentActivity activity;


    UnionPayTypeToken(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
