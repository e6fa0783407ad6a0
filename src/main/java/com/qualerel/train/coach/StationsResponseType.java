/*
 * Gson TypeToken subclass that keeps ResponseTObject<CoachGetStationsResBody> as a full generic
 * type at runtime, so a stations response can be parsed into it.
 */
package com.qualerel.train.coach;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.Coach.CoachGetStationsResBody;
import com.qualerel.entity.ResponseTObject;

class StationsResponseType extends TypeToken<ResponseTObject<CoachGetStationsResBody>> {
    final CoachStationListActivity activity;

    StationsResponseType(CoachStationListActivity activity) {
        this.activity = activity;
    }
}
