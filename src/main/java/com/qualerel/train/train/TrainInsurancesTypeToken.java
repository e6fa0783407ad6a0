/*
 * Gson type token that captures ResponseTObject<GetTrainInsurancesResBody>, so the full generic
 * type is known when the response is parsed.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTrain.GetTrainInsurancesResBody;
import com.qualerel.entity.ResponseTObject;

class TrainInsurancesTypeToken extends TypeToken<ResponseTObject<GetTrainInsurancesResBody>>
{

    TrainInsurancesTypeToken(TrainDetailActivity activity)
    {
        this.activity = activity;
    }

    final TrainDetailActivity activity;
}
