/*
 * Captures ResponseTObject<GetSceneryNameAutocompleteResBody> as a Gson TypeToken, so getType()
 * gives the full parameterised type for the temp screen's autocomplete reply.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryNameAutocompleteResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryTempAutocompleteTypeToken extends TypeToken<ResponseTObject<GetSceneryNameAutocompleteResBody>>
{
  final CitySelectSceneryTempActivity tempActivity;

  SceneryTempAutocompleteTypeToken(CitySelectSceneryTempActivity activity)
  {
    this.tempActivity = activity;
  }
}
