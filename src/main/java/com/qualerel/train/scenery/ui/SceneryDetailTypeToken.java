/*
 * A Gson TypeToken that captures ResponseTObject<NewGetSceneryDetailResBody>.
 * SceneryDetailCallback casts to this body type after reading it through getResponse().getBody().
 */
package com.qualerel.train.scenery.ui;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.NewGetSceneryDetailResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryDetailTypeToken extends TypeToken<ResponseTObject<NewGetSceneryDetailResBody>> {
    final SceneryDetailNoBuyActivity activity;

    SceneryDetailTypeToken(SceneryDetailNoBuyActivity activity) {
        super();
        this.activity = activity;
    }
}
