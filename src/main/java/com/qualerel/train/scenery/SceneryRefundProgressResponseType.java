/*
 * Gson type token that keeps ResponseTObject<GetRefundProgressResBody> at runtime through this
 * subclass's generic superclass, so the refund progress response can be parsed.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetRefundProgressResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryRefundProgressResponseType extends
        TypeToken<ResponseTObject<GetRefundProgressResBody>> {
    final SceneryRefundProgressActivity activity;

    SceneryRefundProgressResponseType(SceneryRefundProgressActivity activity) {
        this.activity = activity;
    }
}
