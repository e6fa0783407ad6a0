/*
 * Gson TypeToken subclass that keeps the generic type ResponseTObject of
 * AirportNameAutoCompleteResBody at runtime for parsing the airport name autocomplete reply.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.AirportNameAutoCompleteResBody;
import com.qualerel.entity.ResponseTObject;

class AirportNameResponseType extends TypeToken<ResponseTObject<AirportNameAutoCompleteResBody>> {

    final FlightAirportCityActivity activity;

    AirportNameResponseType(FlightAirportCityActivity activity) {
        this.activity = activity;
    }
}
