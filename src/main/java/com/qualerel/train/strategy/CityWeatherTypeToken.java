/*
 * Subclasses Gson's TypeToken to keep the full ResponseTObject<GetCityWeatherResponseBody> type at
 * runtime, so a weather response deserializes into its typed body.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCityWeatherResponseBody;
import com.qualerel.entity.ResponseTObject;

class CityWeatherTypeToken extends TypeToken<ResponseTObject<GetCityWeatherResponseBody>> {
    final StrategyCityMainActivity activity;

    CityWeatherTypeToken(StrategyCityMainActivity activity) {
	this.activity = activity;
    }
}
