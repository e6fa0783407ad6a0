/*
 * Gson TypeToken subclass that captures the generic type ResponseTObject<GetFlightDynamicResBody>,
 * so a flight dynamic response can be deserialized with its body type.
 */
package com.qualerel.train.flight.dynamic;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightDynamicResBody;
import com.qualerel.entity.ResponseTObject;

class FlightDynamicResponseType extends TypeToken<ResponseTObject<GetFlightDynamicResBody>> {
    final FlightDynamicListActivity activity;

    FlightDynamicResponseType(FlightDynamicListActivity activity) {
        this.activity = activity;
    }
}
