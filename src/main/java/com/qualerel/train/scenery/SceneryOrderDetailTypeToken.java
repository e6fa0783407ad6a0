/*
 * Subclasses Gson's TypeToken so the generic type ResponseTObject<GetNewSceneryOrderDetailResBody>
 * survives at runtime for response parsing.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryOrderDetailTypeToken extends TypeToken<ResponseTObject<GetNewSceneryOrderDetailResBody>> {
    final SceneryCommentsActivity activity;

    SceneryOrderDetailTypeToken(SceneryCommentsActivity activity) {
        this.activity = activity;
    }
}
