/*
 * Gson type token for ResponseTObject<NewGetSceneryDetailResBody> that keeps the generic argument
 * available at runtime; unlike the comment tokens, it holds a TravelBusinessInfoActivity.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.NewGetSceneryDetailResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryDetailToken extends
        TypeToken<ResponseTObject<NewGetSceneryDetailResBody>> {
    final TravelBusinessInfoActivity activity;

    SceneryDetailToken(TravelBusinessInfoActivity travelBusinessInfoActivity) {
        this.activity = travelBusinessInfoActivity;
    }

}
