/*
 * Captures ResponseTObject<GetHaveSceneryCityListResBody> as a Gson TypeToken, so getType()
 * returns the full parameterised type needed to parse the city-list reply.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetHaveSceneryCityListResBody;
import com.qualerel.entity.ResponseTObject;

class SceneryCityListTypeToken extends TypeToken<ResponseTObject<GetHaveSceneryCityListResBody>>
{
  final CitySelectSceneryActivity sceneryActivity;

  SceneryCityListTypeToken(CitySelectSceneryActivity activity)
  {
    this.sceneryActivity = activity;
  }
}
