/*
 * Subclasses Gson's TypeToken so the full generic type
 * ResponseTObject<GetFlightInsuranceListResBody> is kept at runtime for deserializing the
 * insurance list response.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightInsuranceListResBody;
import com.qualerel.entity.ResponseTObject;

class InsuranceListTypeToken extends
        TypeToken<ResponseTObject<GetFlightInsuranceListResBody>> {
    final FlightOrderWriteActivity activity;

    InsuranceListTypeToken(
            final FlightOrderWriteActivity activity) {
        this.activity = activity;
    }
}
