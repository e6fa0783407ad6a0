/*
 * Gson type token that captures ResponseTObject<GetTrainSeatsByNoResBody>, so the full generic
 * type is known when the response is parsed.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTrain.GetTrainSeatsByNoResBody;
import com.qualerel.entity.ResponseTObject;

class TrainSeatsResultTypeToken extends TypeToken<ResponseTObject<GetTrainSeatsByNoResBody>>
{

    TrainSeatsResultTypeToken(TrainDetailActivity activity)
    {
        this.activity = activity;
    }

    final TrainDetailActivity activity;
}
