/*
 * Gson type token for ResponseTObject<GetFlightOrderPayInfoResBody>, so the order pay-info
 * response is parsed with its typed body.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderPayInfoResBody;
import com.qualerel.entity.ResponseTObject;

class FlightPayInfoTypeToken extends TypeToken<ResponseTObject<GetFlightOrderPayInfoResBody>> {
    final FlightInternationalChoosePaymentActivity activity;

    FlightPayInfoTypeToken(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
