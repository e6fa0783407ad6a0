/*
 * Captures ResponseTObject<TravelIndexInfoResBody> as a concrete type that Gson can read through
 * getType(). A TypeToken subclass is what keeps the generic argument.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.TravelIndexInfoResBody;
import com.qualerel.entity.ResponseTObject;

class TravelIndexResponseType extends TypeToken<ResponseTObject<TravelIndexInfoResBody>> {
    final TravelMainActivity activity;

    TravelIndexResponseType(TravelMainActivity activity) {
        this.activity = activity;
    }
}
