/*
 * Gson type token that captures ResponseTObject<GetSelfTripOrderDetailResBody> as a full generic
 * type for deserializing order-detail responses; it also holds the comment activity.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetSelfTripOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 获取订单详情
 */
@SuppressWarnings("serial")
class SubmitOrderDetailToken extends TypeToken<ResponseTObject<GetSelfTripOrderDetailResBody>> {

    final TravelSubmitCommentActivity activity;

    SubmitOrderDetailToken(TravelSubmitCommentActivity activity) {
        this.activity = activity;
    }
}
