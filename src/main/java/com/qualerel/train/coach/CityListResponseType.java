/*
 * Gson TypeToken subclass that keeps ResponseTObject<GetLineCityListResBody> as a full generic
 * type at runtime, so a city list response can be parsed into it.
 */
package com.qualerel.train.coach;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.Coach.GetLineCityListResBody;
import com.qualerel.entity.ResponseTObject;

class CityListResponseType extends TypeToken<ResponseTObject<GetLineCityListResBody>> {
    final CoachCitySelectActivity activity;

    CityListResponseType(CoachCitySelectActivity activity) {
        this.activity = activity;
    }
}
