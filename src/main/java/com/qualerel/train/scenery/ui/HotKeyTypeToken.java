/*
 * A Gson TypeToken that captures ResponseTObject<SceneryHotKeyResultBody> as a full generic type.
 * This is the same body type that HotKeyCallback casts its response to.
 */
package com.qualerel.train.scenery.ui;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.SceneryHotKeyResultBody;
import com.qualerel.entity.ResponseTObject;

class HotKeyTypeToken extends TypeToken<ResponseTObject<SceneryHotKeyResultBody>> {
    final SceneryKeywordSearchActivity activity;

    HotKeyTypeToken(SceneryKeywordSearchActivity activity) {
        super();
        this.activity = activity;
    }
}
