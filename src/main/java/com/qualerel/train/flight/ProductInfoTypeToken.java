/*
 * Gson type token capturing ResponseTObject<FlightProductInfoResBody>, so a product info response
 * can be parsed into that generic type despite erasure.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightProductInfoResBody;
import com.qualerel.entity.ResponseTObject;

class ProductInfoTypeToken extends
        TypeToken<ResponseTObject<FlightProductInfoResBody>> {
    final FlightOrderWriteActivity activity;

    ProductInfoTypeToken(
            final FlightOrderWriteActivity activity) {
        this.activity = activity;
    }
}
