/*
 * Gson TypeToken subclass that preserves the generic type
 * ResponseTObject<GetSelfTripCityNewInfoResBody> at runtime; it also stores the
 * TravelCitySelectActivity given to its constructor.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetSelfTripCityNewInfoResBody;
import com.qualerel.entity.ResponseTObject;

class CityNewInfoTypeToken extends
        TypeToken<ResponseTObject<GetSelfTripCityNewInfoResBody>> {
    final TravelCitySelectActivity activity;

    CityNewInfoTypeToken(TravelCitySelectActivity travelCitySelectActivity) {
        this.activity = travelCitySelectActivity;
    }
}
