/*
 * Keeps ResponseTObject<GetSelfTripOrderTipsResBody> available as a runtime generic type for Gson,
 * and stores the TravelWriteOrderActivity that created it.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetSelfTripOrderTipsResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Gson序列化json对象
 */
class OrderTipsTypeToken extends
        TypeToken<ResponseTObject<GetSelfTripOrderTipsResBody>> {
    final TravelWriteOrderActivity activity;

    OrderTipsTypeToken(TravelWriteOrderActivity travel) {
        this.activity = travel;
    }
}
