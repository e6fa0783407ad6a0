/*
 * Gson type token for ResponseTObject<CreateTempOrderResBody>, keeping the generic body type
 * available when the list screen parses a response.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.CreateTempOrderResBody;
import com.qualerel.entity.ResponseTObject;

class CreateTempOrderTypeToken extends TypeToken<ResponseTObject<CreateTempOrderResBody>> {

    final FlightInternationalListActivity activity;

    CreateTempOrderTypeToken(FlightInternationalListActivity activity) {
        this.activity = activity;
    }
}
