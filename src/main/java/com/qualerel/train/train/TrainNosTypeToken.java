/*
 * Gives TrainSearchActivity's train-number request the full ResponseTObject<GetACTrainNosResBody>
 * type, which a TypeToken subclass keeps past erasure for Gson.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetACTrainNosResBody;
import com.qualerel.entity.ResponseTObject;

class TrainNosTypeToken extends TypeToken<ResponseTObject<GetACTrainNosResBody>> {

    final TrainSearchActivity activity;

    TrainNosTypeToken(TrainSearchActivity activity) {
        this.activity = activity;
    }

}
