/*
 * Subclass of Gson's TypeToken that records the generic type
 * ResponseTObject<NewGetSceneryDetailResBody>, so getType() can hand the full parameterised type
 * to a JSON parser.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.NewGetSceneryDetailResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 景区内页 TypeToken
 */
class SceneryDetailPageTypeToken extends
        TypeToken<ResponseTObject<NewGetSceneryDetailResBody>> {
    final SceneryDetailActivity activity;

    SceneryDetailPageTypeToken(SceneryDetailActivity activity) {
        this.activity = activity;

    }
}
