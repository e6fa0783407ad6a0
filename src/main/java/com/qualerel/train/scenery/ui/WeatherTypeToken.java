/*
 * A Gson TypeToken that captures ResponseTObject<GetCityWeatherResponseBody>. This is the same
 * generic type that WeatherCallback casts its response object to.
 */
package com.qualerel.train.scenery.ui;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCityWeatherResponseBody;
import com.qualerel.entity.ResponseTObject;

class WeatherTypeToken extends TypeToken<ResponseTObject<GetCityWeatherResponseBody>> {
    final SceneryDetailNoBuyActivity activity;

    WeatherTypeToken(SceneryDetailNoBuyActivity activity) {
        super();
        this.activity = activity;
    }
}
