/*
 * Gson type token capturing ResponseTObject<GetCreateFlightOrderResBody>, so an order creation
 * response can be parsed into that generic type despite erasure.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCreateFlightOrderResBody;
import com.qualerel.entity.ResponseTObject;

class CreateOrderTypeToken
        extends
        TypeToken<ResponseTObject<GetCreateFlightOrderResBody>> {
    final FlightOrderWriteActivity activity;

    CreateOrderTypeToken(
            final FlightOrderWriteActivity activity) {
        this.activity = activity;
    }
}
