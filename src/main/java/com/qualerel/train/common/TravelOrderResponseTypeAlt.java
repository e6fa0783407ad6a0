package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetTravelOrderListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Captures the same response type as TravelOrderResponseType, in a separate class.
 */
class TravelOrderResponseTypeAlt
        extends TypeToken<ResponseTObject<GetTravelOrderListResBody>>
{

    TravelOrderResponseTypeAlt(OrderListTravel travel) {
        super();
        this.travel = travel;
    }

    final OrderListTravel travel;
}
