/*
 * Receives the city weather response for SceneryDetailNoBuyActivity, keeps the body in weatherBody
 * and passes it to populateWeather. On error it changes nothing on the activity.
 */
package com.qualerel.train.scenery.ui;

import com.qualerel.entity.ResBody.GetCityWeatherResponseBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class WeatherCallback implements ResponseCallback {
    final SceneryDetailNoBuyActivity activity;

    WeatherCallback(SceneryDetailNoBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ResponseHeaderObject res) {
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast is unchecked, so its generic argument is not verified at runtime. A different
        // body type would fail only later, where the body is used.
        ResponseTObject<GetCityWeatherResponseBody> weatherResponse = (ResponseTObject<GetCityWeatherResponseBody>) obj;
        activity.weatherBody = weatherResponse.getResBodyTObject();
        activity.populateWeather(activity.weatherBody);
    }
}
