/*
 * Gson type token for ResponseTObject<QueryFlightInterResBody>, so the international flight query
 * response keeps its typed body.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.QueryFlightInterResBody;
import com.qualerel.entity.ResponseTObject;

class QueryFlightInterTypeToken extends TypeToken<ResponseTObject<QueryFlightInterResBody>> {

    final FlightInternationalListActivity activity;

    QueryFlightInterTypeToken(FlightInternationalListActivity activity) {
        this.activity = activity;
    }
}
