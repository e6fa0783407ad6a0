/*
 * Gson type token that captures ResponseTObject<GetTravelOrderListResBody>, so its getType() keeps
 * the generic body type when a travel order list response is parsed.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetTravelOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class TravelOrderResponseType
        extends TypeToken<ResponseTObject<GetTravelOrderListResBody>>
{

    TravelOrderResponseType(OrderListTravel travel) {
        super();
        this.travel = travel;
    }

    final OrderListTravel travel;
}
