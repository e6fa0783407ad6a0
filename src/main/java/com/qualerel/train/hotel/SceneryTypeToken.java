/*
 * Gson type token that captures ResponseTObject<GetRecommendSceneryByHotelResBody> for parsing the
 * scenery recommendations shown after a hotel order succeeds.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetRecommendSceneryByHotelResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryTypeToken extends TypeToken<ResponseTObject<GetRecommendSceneryByHotelResBody>> {
    final HotelOrderSuccessActivity activity;

    SceneryTypeToken(HotelOrderSuccessActivity activity) {
        this.activity = activity;
    }
}
