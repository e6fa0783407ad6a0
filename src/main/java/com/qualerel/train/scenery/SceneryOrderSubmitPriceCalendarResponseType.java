/*
 * Gson type token that keeps ResponseTObject<GetPriceCalendarResBody> at runtime through this
 * subclass's generic superclass, so a price calendar response can be parsed into it.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetPriceCalendarResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryOrderSubmitPriceCalendarResponseType extends
        TypeToken<ResponseTObject<GetPriceCalendarResBody>> {
    final SceneryOrderSubmitActivity activity;

    SceneryOrderSubmitPriceCalendarResponseType(SceneryOrderSubmitActivity activity) {
        this.activity = activity;
    }
}
