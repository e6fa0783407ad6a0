/*
 * Captures the same response type as SubmitOrderResponseTypeToken,
 * ResponseTObject<SelfTripSubmitOrderResBody>, and likewise stores the TravelWriteOrderActivity
 * passed to its constructor.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.SelfTripSubmitOrderResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 提交订单，Gson序列化json对象
 */
class SubmitOrderResultTypeToken extends
        TypeToken<ResponseTObject<SelfTripSubmitOrderResBody>> {
    final TravelWriteOrderActivity activity;

    SubmitOrderResultTypeToken(TravelWriteOrderActivity travel) {
        this.activity = travel;
    }
}
