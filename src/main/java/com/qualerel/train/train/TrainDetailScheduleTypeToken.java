/*
 * Gson type token that captures ResponseTObject<GetTrainScheduleByNoResBody>, so the full generic
 * type is known when the response is parsed.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetTrainScheduleByNoResBody;
import com.qualerel.entity.ResponseTObject;

class TrainDetailScheduleTypeToken extends TypeToken<ResponseTObject<GetTrainScheduleByNoResBody>>
{

    TrainDetailScheduleTypeToken(TrainDetailActivity activity)
    {
        this.activity = activity;
    }

    final TrainDetailActivity activity;
}
