/*
 * Captures ResponseTObject<GetSceneryNameAutocompleteResBody> as a Gson TypeToken, so getType()
 * gives the full parameterised type for parsing the name autocomplete reply.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryNameAutocompleteResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryNameAutocompleteTypeToken extends TypeToken<ResponseTObject<GetSceneryNameAutocompleteResBody>>
{
  final CitySelectSceneryActivity sceneryActivity;

  SceneryNameAutocompleteTypeToken(CitySelectSceneryActivity activity)
  {
    this.sceneryActivity = activity;
  }
}
