/*
 * Gson type token for ResponseTObject<GetCreateRefundBillResBody>, the same body type as the
 * refund bill token, used by the refund failure screen.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetCreateRefundBillResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryRefundFailureResponseType extends
        TypeToken<ResponseTObject<GetCreateRefundBillResBody>> {
    final SceneryRefundFailureActivity activity;

    SceneryRefundFailureResponseType(SceneryRefundFailureActivity activity) {
        this.activity = activity;
    }
}
