/*
 * Gson TypeToken for a ResponseTObject whose body is a plain String; it also holds its
 * OrderTravelDetail.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class TravelOrderStringToken extends TypeToken<ResponseTObject<String>> {
    final OrderTravelDetail detail;

    TravelOrderStringToken(OrderTravelDetail orderTravelDetail) {
        super();
        this.detail = orderTravelDetail;
    }
}
