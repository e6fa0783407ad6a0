/*
 * Gson type token capturing ResponseTObject<GetProductConfigBoxResBody>, so a product config
 * response can be parsed into that generic type despite erasure.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetProductConfigBoxResBody;
import com.qualerel.entity.ResponseTObject;

class ProductConfigTypeToken
        extends
        TypeToken<ResponseTObject<GetProductConfigBoxResBody>> {
    final FlightOrderWriteActivity activity;

    ProductConfigTypeToken(
            final FlightOrderWriteActivity activity) {
        this.activity = activity;
    }
}
