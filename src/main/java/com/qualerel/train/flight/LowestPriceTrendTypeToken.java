/*
 * Gson TypeToken subclass that keeps the full generic type
 * ResponseTObject<GetLowestPriceTendQueryResBody>, so the lowest-price trend reply can be parsed
 * into that parameterized type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetLowestPriceTendQueryResBody;
import com.qualerel.entity.ResponseTObject;

class LowestPriceTrendTypeToken
          extends
            TypeToken<ResponseTObject<GetLowestPriceTendQueryResBody>> {

    final FlightPriceTrendDetailActivity activity;

    LowestPriceTrendTypeToken(FlightPriceTrendDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
