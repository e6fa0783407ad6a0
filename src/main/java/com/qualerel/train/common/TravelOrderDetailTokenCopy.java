package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetSelfTripOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Same captured type as TravelOrderDetailToken, kept as a separate class for another request site.
 */
class TravelOrderDetailTokenCopy extends TypeToken<ResponseTObject<GetSelfTripOrderDetailResBody>> {
    final OrderTravelDetail detail;

    TravelOrderDetailTokenCopy(OrderTravelDetail orderTravelDetail) {
        super();
        this.detail = orderTravelDetail;
    }
}
