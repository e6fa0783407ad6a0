/*
 * Gson TypeToken capturing ResponseTObject<GetCityWeatherResponseBody>, so getType() gives the
 * full parameterized type for parsing the city weather reply.
 */
package com.qualerel.train.assistant.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCityWeatherResponseBody;
import com.qualerel.entity.ResponseTObject;

class WeatherResponseType extends
        TypeToken<ResponseTObject<GetCityWeatherResponseBody>> {
    final AssistantWeatherActivity weatherActivity;

    WeatherResponseType(AssistantWeatherActivity weatherActivity) {
        this.weatherActivity = weatherActivity;
    }
}
