/*
 * Subclasses Gson's TypeToken so that getType() yields the full generic
 * ResponseTObject<GetLowestPriceTendQueryResBody> type used to parse the lowest-price trend reply.
 */
package com.qualerel.train.flight.airport;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetLowestPriceTendQueryResBody;
import com.qualerel.entity.ResponseTObject;

class LowestPriceTypeToken extends
        TypeToken<ResponseTObject<GetLowestPriceTendQueryResBody>> {

    final PriceTrendFragment fragment;

    LowestPriceTypeToken(PriceTrendFragment priceTrendFragment) {
        fragment = priceTrendFragment;
    }
}
