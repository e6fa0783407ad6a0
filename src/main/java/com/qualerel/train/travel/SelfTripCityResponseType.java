/*
 * Captures ResponseTObject<GetSelfTripCityNewInfoResBody> as a concrete type that Gson can read
 * through getType(). A TypeToken subclass is what keeps the generic argument.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetSelfTripCityNewInfoResBody;
import com.qualerel.entity.ResponseTObject;

class SelfTripCityResponseType extends TypeToken<ResponseTObject<GetSelfTripCityNewInfoResBody>> {
    final TravelMainActivity activity;

    SelfTripCityResponseType(TravelMainActivity activity) {
        this.activity = activity;
    }
}
