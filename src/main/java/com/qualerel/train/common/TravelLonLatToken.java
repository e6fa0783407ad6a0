/*
 * Gson TypeToken that captures ResponseTObject<GetLonLatByLineIdResBody>, so the generic type
 * survives erasure during parsing; it also holds its OrderTravelDetail.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetLonLatByLineIdResBody;
import com.qualerel.entity.ResponseTObject;

class TravelLonLatToken extends TypeToken<ResponseTObject<GetLonLatByLineIdResBody>> {
    final OrderTravelDetail detail;

    TravelLonLatToken(OrderTravelDetail orderTravelDetail) {
        super();
        this.detail = orderTravelDetail;
    }
}
