/*
 * Gson TypeToken subclass that captures ResponseTObject<GetTrainCityListResBody>, so the generic
 * city list body type is kept for deserialization.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetTrainCityListResBody;
import com.qualerel.entity.ResponseTObject;

class TrainCityListTypeToken extends TypeToken<ResponseTObject<GetTrainCityListResBody>>
{
  final MyCitySelectTrainActivity activity;

  TrainCityListTypeToken(MyCitySelectTrainActivity act)
  {
    this.activity = act;
  }
}
