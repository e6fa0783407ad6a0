/*
 * Gson type token that keeps ResponseTObject<GetSceneryThemeListResBody> at runtime through this
 * subclass's generic superclass, so the theme list response can be parsed.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryThemeListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryThemeListResponseType extends TypeToken<ResponseTObject<GetSceneryThemeListResBody>> {
    final SceneryThemeActivity activity;

    SceneryThemeListResponseType(SceneryThemeActivity activity) {
        this.activity = activity;
    }
}
