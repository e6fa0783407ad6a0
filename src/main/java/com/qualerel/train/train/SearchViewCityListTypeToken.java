/*
 * Gives TrainSearchView's city-list request the full ResponseTObject<GetTrainCityListResBody>
 * type; the TypeToken subclass keeps it past erasure for Gson.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetTrainCityListResBody;
import com.qualerel.entity.ResponseTObject;

class SearchViewCityListTypeToken extends TypeToken<ResponseTObject<GetTrainCityListResBody>> {
    final TrainSearchView view;

    SearchViewCityListTypeToken(TrainSearchView view) {
        this.view = view;
    }
}
