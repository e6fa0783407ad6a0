/*
 * Gson type token that keeps ResponseTObject<SceneryNoMemberSubmitOrderResBody> at runtime through
 * this subclass's generic superclass, so the non-member submit response can be parsed into it.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.SceneryNoMemberSubmitOrderResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryOrderSubmitNoMemberResponseType extends
        TypeToken<ResponseTObject<SceneryNoMemberSubmitOrderResBody>> {
    final SceneryOrderSubmitActivity activity;

    SceneryOrderSubmitNoMemberResponseType(SceneryOrderSubmitActivity activity) {
        this.activity = activity;
    }
}
