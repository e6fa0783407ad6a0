/*
 * Subclasses Gson's TypeToken so the full generic type
 * ResponseTObject<SelfTripAliSecurePayResBody> is kept at runtime for parsing, and stores the
 * activity passed in.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.SelfTripAliSecurePayResBody;
import com.qualerel.entity.ResponseTObject;

class AliSecurePayTypeToken
        extends
        TypeToken<ResponseTObject<SelfTripAliSecurePayResBody>> {
    final TravelChoosePaymentActivity activity;

    AliSecurePayTypeToken(
            TravelChoosePaymentActivity travelChoosePaymentActivity) {
        this.activity = travelChoosePaymentActivity;
    }
}
