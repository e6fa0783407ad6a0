/*
 * Subclasses Gson's TypeToken to keep the full type ResponseTObject<SelfTripAlipayPaymentResBody>
 * at runtime for Gson parsing, and keeps a reference to the TravelChoosePaymentActivity that
 * creates it.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.SelfTripAlipayPaymentResBody;
import com.qualerel.entity.ResponseTObject;

class AlipayPaymentTypeToken extends
        TypeToken<ResponseTObject<SelfTripAlipayPaymentResBody>> {
    final TravelChoosePaymentActivity activity;

    AlipayPaymentTypeToken(
            TravelChoosePaymentActivity travelChoosePaymentActivity) {
        this.activity = travelChoosePaymentActivity;
    }
}
