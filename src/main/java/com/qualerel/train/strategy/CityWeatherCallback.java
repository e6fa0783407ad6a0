/*
 * Receives the city weather response, stores its body on the activity as weatherBody and asks the
 * activity to show it, while errors are ignored.
 */
package com.qualerel.train.strategy;

import com.qualerel.entity.ResBody.GetCityWeatherResponseBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class CityWeatherCallback implements ResponseCallback {
    final StrategyCityMainActivity activity;

    CityWeatherCallback(StrategyCityMainActivity activity) {
	this.activity = activity;
    }

    /**
     * An error leaves weatherBody and the shown weather untouched.
     */
    @Override
    public void onError(ResponseHeaderObject headerObject) {
    }

    @Override
    public void onSuccess(Object responseObject) {
	// Assumes the response is a ResponseTObject carrying a weather body; any other object type
	// fails this cast.
	@SuppressWarnings("unchecked")
	ResponseTObject<GetCityWeatherResponseBody> tResponse = (ResponseTObject<GetCityWeatherResponseBody>) responseObject;
	activity.weatherBody = tResponse.getResBodyTObject();
	activity.showWeather(activity.weatherBody);
    }
}
