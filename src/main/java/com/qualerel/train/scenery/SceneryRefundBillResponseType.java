/*
 * Gson type token that keeps ResponseTObject<GetCreateRefundBillResBody> at runtime through this
 * subclass's generic superclass, for the refund screen's response.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetCreateRefundBillResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryRefundBillResponseType extends
        TypeToken<ResponseTObject<GetCreateRefundBillResBody>> {
    final SceneryRefundActivity activity;

    SceneryRefundBillResponseType(SceneryRefundActivity activity) {
        this.activity = activity;
    }
}
