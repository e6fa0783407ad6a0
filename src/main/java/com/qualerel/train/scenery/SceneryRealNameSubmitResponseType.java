/*
 * Gson type token that keeps ResponseTObject<SceneryNoMemberSubmitOrderResBody> at runtime through
 * this subclass's generic superclass, so the real-name submit response can be parsed.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.SceneryNoMemberSubmitOrderResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryRealNameSubmitResponseType extends
        TypeToken<ResponseTObject<SceneryNoMemberSubmitOrderResBody>> {
    final SceneryOrderByRealNameActivity activity;

    SceneryRealNameSubmitResponseType(SceneryOrderByRealNameActivity activity) {
        this.activity = activity;
    }
}
