/*
 * Gson type token that keeps ResponseTObject<GetRecommendHotelBySceneryResBody> at runtime through
 * this subclass's generic superclass, so the recommended hotel response can be parsed into it.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetRecommendHotelBySceneryResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryOrderSuccessRecommendHotelResponseType extends
        TypeToken<ResponseTObject<GetRecommendHotelBySceneryResBody>> {
    final SceneryOrderSuccessActivity activity;

    SceneryOrderSuccessRecommendHotelResponseType(SceneryOrderSuccessActivity activity) {
        this.activity = activity;
    }
}
