/*
 * Gson type token that keeps the full generic type ResponseTObject<FlightBeforePayCheckResBody>,
 * so a parsed response gets its typed body despite erasure.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.entity.ResponseTObject;

class BeforePayCheckTypeToken extends TypeToken<ResponseTObject<FlightBeforePayCheckResBody>> {
    final FlightInternationalChoosePaymentActivity activity;

    BeforePayCheckTypeToken(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
