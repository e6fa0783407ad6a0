/*
 * Gson type token for ResponseTObject<FlightAddOrderMailResBody>, so the order-mail response body
 * keeps its concrete type when parsed.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightAddOrderMailResBody;
import com.qualerel.entity.ResponseTObject;

class FlightAddOrderMailTypeToken extends TypeToken<ResponseTObject<FlightAddOrderMailResBody>> {
    final FlightAddOrderMailActivity activity;

    FlightAddOrderMailTypeToken(FlightAddOrderMailActivity activity) {
        this.activity = activity;
    }
}
