/*
 * Gives TrainSearchView's train-number request the full ResponseTObject<GetACTrainNosResBody>
 * type; the TypeToken subclass keeps it past erasure for Gson.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetACTrainNosResBody;
import com.qualerel.entity.ResponseTObject;

class SearchViewTrainNosTypeToken extends TypeToken<ResponseTObject<GetACTrainNosResBody>> {
    final TrainSearchView view;

    SearchViewTrainNosTypeToken(TrainSearchView view) {
        this.view = view;
    }
}
