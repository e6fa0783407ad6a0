/*
 * Gson TypeToken subclass keeping ResponseTObject<SelfTripSubmitOrderResBody> as a runtime type,
 * with a stored reference to TravelWriteOrderActivity.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.SelfTripSubmitOrderResBody;
import com.qualerel.entity.ResponseTObject;

class SubmitOrderResponseTypeToken extends
        TypeToken<ResponseTObject<SelfTripSubmitOrderResBody>> {
    final TravelWriteOrderActivity activity;

    SubmitOrderResponseTypeToken(TravelWriteOrderActivity travel) {
        this.activity = travel;
    }
}
