/*
 * Captures ResponseTObject<GetHaveSceneryCityListResBody> as a Gson TypeToken, so getType() gives
 * the full parameterised type for the temp screen's city list.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetHaveSceneryCityListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryTempListTypeToken extends TypeToken<ResponseTObject<GetHaveSceneryCityListResBody>>
{
  final CitySelectSceneryTempActivity tempActivity;

  SceneryTempListTypeToken(CitySelectSceneryTempActivity activity)
  {
    this.tempActivity = activity;
  }
}
