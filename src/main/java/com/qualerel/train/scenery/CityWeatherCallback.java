/*
 * Handles the reply to a request whose body decodes as GetCityWeatherResponseBody. On success it
 * stores that body on the detail activity and binds it into the header view. onError is empty, so
 * a failed request leaves the header's weather part untouched.
 */
package com.qualerel.train.scenery;

import com.qualerel.entity.ResBody.GetCityWeatherResponseBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;

class CityWeatherCallback implements ResponseCallback {
	final SceneryDetailActivity activity;

	CityWeatherCallback(SceneryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ResponseHeaderObject responseHeaderObject) {
	}

	@Override
	public void onSuccess(Object obj) {
		ResponseTObject responseObject = (ResponseTObject) obj;
		// The cast assumes the reply was decoded with the matching weather type token.
		activity.cityWeatherBody = ((GetCityWeatherResponseBody) responseObject.getResBodyTObject());
		activity.headerView.bindWeather(activity.cityWeatherBody);
	}

}
