/*
 * Gives TrainStopsActivity's schedule request the full
 * ResponseTObject<GetTrainScheduleByNoResBody> type, which a TypeToken subclass keeps past erasure
 * for Gson deserialization.
 */
package com.qualerel.train.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetTrainScheduleByNoResBody;
import com.qualerel.entity.ResponseTObject;

class TrainScheduleTypeToken extends TypeToken<ResponseTObject<GetTrainScheduleByNoResBody>> {

    final TrainStopsActivity activity;

    TrainScheduleTypeToken(TrainStopsActivity activity) {
        this.activity = activity;
    }

}
