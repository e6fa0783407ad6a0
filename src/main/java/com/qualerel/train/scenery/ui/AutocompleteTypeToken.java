/*
 * A Gson TypeToken that captures the full generic type
 * ResponseTObject<GetSceneryNameAutocompleteResBody>. Its body type matches the one
 * AutocompleteCallback casts to.
 */
package com.qualerel.train.scenery.ui;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryNameAutocompleteResBody;
import com.qualerel.entity.ResponseTObject;

class AutocompleteTypeToken extends TypeToken<ResponseTObject<GetSceneryNameAutocompleteResBody>> {
    final SceneryKeywordSearchActivity activity;

    AutocompleteTypeToken(SceneryKeywordSearchActivity activity) {
        super();
        this.activity = activity;
    }
}
