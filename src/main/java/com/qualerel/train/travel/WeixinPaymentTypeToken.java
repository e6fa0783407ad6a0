/*
 * Subclasses Gson's TypeToken so ResponseTObject<SelfTripWeixinPaymentResBody> keeps its type
 * arguments at runtime when parsing; also stores the TravelChoosePaymentActivity given at
 * construction.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.SelfTripWeixinPaymentResBody;
import com.qualerel.entity.ResponseTObject;

class WeixinPaymentTypeToken extends
        TypeToken<ResponseTObject<SelfTripWeixinPaymentResBody>> {
    final TravelChoosePaymentActivity activity;

    WeixinPaymentTypeToken(
            TravelChoosePaymentActivity travelChoosePaymentActivity) {
        this.activity = travelChoosePaymentActivity;
    }
}
