/*
 * Gson type token that keeps the full generic type ResponseTObject<GetmemberordercountResBody> at
 * runtime, read from this subclass's generic superclass, so a response can be parsed into it.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetmemberordercountResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryOrderSubmitMemberCountResponseType extends
        TypeToken<ResponseTObject<GetmemberordercountResBody>> {
    final SceneryOrderSubmitActivity activity;

    SceneryOrderSubmitMemberCountResponseType(SceneryOrderSubmitActivity activity) {
        this.activity = activity;
    }
}
