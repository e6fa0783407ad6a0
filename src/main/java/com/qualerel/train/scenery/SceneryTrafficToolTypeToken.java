/*
 * Subclasses Gson's TypeToken so the generic type ResponseTObject<GetTrafficToolResBody> survives
 * at runtime for response parsing.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetTrafficToolResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryTrafficToolTypeToken extends TypeToken<ResponseTObject<GetTrafficToolResBody>> {
    final SceneryCommentsActivity activity;

    SceneryTrafficToolTypeToken(SceneryCommentsActivity activity) {
        this.activity = activity;
    }
}
