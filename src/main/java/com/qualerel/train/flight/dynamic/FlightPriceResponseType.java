package com.qualerel.train.flight.dynamic;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightPriceResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Type token that keeps the generic ResponseTObject<GetFlightPriceResBody> type for JSON parsing.
 */
class FlightPriceResponseType extends TypeToken<ResponseTObject<GetFlightPriceResBody>> {
    final FlightDynamicListActivity activity;

    FlightPriceResponseType(FlightDynamicListActivity activity) {
        this.activity = activity;
    }
}
