/*
 * Subclasses Gson's TypeToken to keep the full ResponseTObject<GetCityDetailResBody> type at
 * runtime, so a city detail response deserializes into its typed body.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.GetCityDetailResBody;
import com.qualerel.entity.ResponseTObject;

class CityDetailTypeToken extends TypeToken<ResponseTObject<GetCityDetailResBody>> {
    final StrategyCityMainActivity activity;

    CityDetailTypeToken(StrategyCityMainActivity activity) {
	this.activity = activity;
    }
}
