/*
 * Captures ResponseTObject<GetHaveSceneryCityListResBody> as a Gson TypeToken, so getType() gives
 * the full parameterised type for parsing the province-screen list reply.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetHaveSceneryCityListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryProvinceListTypeToken extends TypeToken<ResponseTObject<GetHaveSceneryCityListResBody>>
{
  final CitySelectSceneryProvinceActivity provinceActivity;

  SceneryProvinceListTypeToken(CitySelectSceneryProvinceActivity activity)
  {
    this.provinceActivity = activity;
  }
}
