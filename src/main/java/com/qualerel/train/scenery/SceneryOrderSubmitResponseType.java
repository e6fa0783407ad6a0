/*
 * Gson type token that keeps ResponseTObject<GetSubmitOrderResBody> at runtime through this
 * subclass's generic superclass, so the member submit response can be parsed.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSubmitOrderResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryOrderSubmitResponseType extends TypeToken<ResponseTObject<GetSubmitOrderResBody>> {
    final SceneryOrderSubmitActivity activity;

    SceneryOrderSubmitResponseType(SceneryOrderSubmitActivity activity) {
        this.activity = activity;
    }
}
