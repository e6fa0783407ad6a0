/*
 * Captures ResponseTObject<SelfTripYilianPayResBody> as a runtime type through Gson TypeToken
 * subclassing, and stores the constructing TravelChoosePaymentActivity.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.SelfTripYilianPayResBody;
import com.qualerel.entity.ResponseTObject;

class YilianPayTypeToken extends
        TypeToken<ResponseTObject<SelfTripYilianPayResBody>> {
    final TravelChoosePaymentActivity activity;

    YilianPayTypeToken(TravelChoosePaymentActivity chooseActivity) {
        this.activity = chooseActivity;
    }
}
