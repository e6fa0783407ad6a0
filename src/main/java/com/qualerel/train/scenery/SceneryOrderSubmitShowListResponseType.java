/*
 * Gson type token that keeps ResponseTObject<GetSceneryShowListResBody> at runtime through this
 * subclass's generic superclass, so a show list response can be parsed into it.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryShowListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryOrderSubmitShowListResponseType extends
        TypeToken<ResponseTObject<GetSceneryShowListResBody>> {
    final SceneryOrderSubmitActivity activity;

    SceneryOrderSubmitShowListResponseType(SceneryOrderSubmitActivity activity) {
        this.activity = activity;
    }
}
