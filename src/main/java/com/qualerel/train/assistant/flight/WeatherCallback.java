/*
 * Handles the city weather reply for AssistantWeatherActivity. On error it shows the failure view
 * in place of the progress bar. On success it swaps in the list, converts the week's weather
 * entries with fillItems and refreshes the adapter.
 */
package com.qualerel.train.assistant.flight;

import com.qualerel.entity.ResBody.GetCityWeatherResponseBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.Weather;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;
import com.qualerel.train.scenery.sceneryUtils.FadeUtil;

import java.util.ArrayList;

class WeatherCallback implements ResponseCallback {
    final AssistantWeatherActivity weatherActivity;

    WeatherCallback(AssistantWeatherActivity weatherActivity) {
        this.weatherActivity = weatherActivity;
    }

    @Override
    public void onError(ResponseHeaderObject object) {
        weatherActivity.failureView.showError(object);
        FadeUtil.crossFade(weatherActivity.failureView, weatherActivity.progressBar);
    }

    @Override
    public void onSuccess(Object result) {
        FadeUtil.crossFade(weatherActivity.listView,
                weatherActivity.progressBar);
        GetCityWeatherResponseBody body = ((ResponseTObject<GetCityWeatherResponseBody>) result)
                .getResBodyTObject();
        ArrayList<Weather> weathers = body
                .getWeekWeatherCityList();
        // A null or empty list leaves the items and adapter unchanged, even though the list has
        // already replaced the progress bar.
        if (weathers != null && weathers.size() > 0) {
            weatherActivity.fillItems(weathers);
            weatherActivity.adapter.notifyDataSetChanged();
        }
    }
}
