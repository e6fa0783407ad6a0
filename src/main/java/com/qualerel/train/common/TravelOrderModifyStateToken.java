/*
 * Gson TypeToken that captures ResponseTObject<GetTravelOrderModifyStateResBody>, so the travel
 * order modify-state response parses with its generic body type; it also holds its
 * OrderTravelDetail.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetTravelOrderModifyStateResBody;
import com.qualerel.entity.ResponseTObject;

class TravelOrderModifyStateToken extends TypeToken<ResponseTObject<GetTravelOrderModifyStateResBody>> {
    final OrderTravelDetail detail;

    TravelOrderModifyStateToken(OrderTravelDetail orderTravelDetail) {
        super();
        this.detail = orderTravelDetail;
    }
}
