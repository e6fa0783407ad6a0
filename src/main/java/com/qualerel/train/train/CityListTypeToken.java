/*
 * Subclassing TypeToken keeps ResponseTObject<GetTrainCityListResBody> available at runtime, so
 * getType() gives Gson the full city-list reply type.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetTrainCityListResBody;
import com.qualerel.entity.ResponseTObject;

class CityListTypeToken extends TypeToken<ResponseTObject<GetTrainCityListResBody>> {

    final TrainSearchActivity activity;

    CityListTypeToken(TrainSearchActivity activity) {
        this.activity = activity;
    }

}
