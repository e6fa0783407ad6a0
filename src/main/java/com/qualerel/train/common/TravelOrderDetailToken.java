/*
 * Gson TypeToken that captures ResponseTObject<GetSelfTripOrderDetailResBody>, so a travel order
 * detail response parses with its generic body; it also holds its OrderTravelDetail.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetSelfTripOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

class TravelOrderDetailToken extends TypeToken<ResponseTObject<GetSelfTripOrderDetailResBody>> {
    final OrderTravelDetail detail;

    TravelOrderDetailToken(OrderTravelDetail orderTravelDetail) {
        super();
        this.detail = orderTravelDetail;
    }
}
