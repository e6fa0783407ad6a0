/*
 * Gson type token whose getType() yields ResponseTObject<GetNewSceneryListResBody>, the generic
 * type needed to parse the scenery list reply.
 */
package com.qualerel.train.scenery.ui;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryTypeToken extends TypeToken<ResponseTObject<GetNewSceneryListResBody>> {
    final SceneryListActivity activity;

    SceneryTypeToken(SceneryListActivity activity) {
        this.activity = activity;
    }
}
