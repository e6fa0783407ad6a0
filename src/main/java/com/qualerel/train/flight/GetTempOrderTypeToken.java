/*
 * Gson type token for ResponseTObject<GetTempOrderResBody>, keeping the temporary-order response
 * body type across generic erasure.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetTempOrderResBody;
import com.qualerel.entity.ResponseTObject;

class GetTempOrderTypeToken extends TypeToken<ResponseTObject<GetTempOrderResBody>> {

    final FlightInternationalListActivity activity;

    GetTempOrderTypeToken(FlightInternationalListActivity activity) {
        this.activity = activity;
    }
}
