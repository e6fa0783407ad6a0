/*
 * Gson type token that keeps the generic type ResponseTObject<GetCityWeatherResponseBody> at
 * runtime for decoding the weather reply.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetCityWeatherResponseBody;
import com.qualerel.entity.ResponseTObject;

class CityWeatherTypeToken extends TypeToken<ResponseTObject<GetCityWeatherResponseBody>> {
	final SceneryDetailActivity activity;

	CityWeatherTypeToken(SceneryDetailActivity activity) {
		this.activity = activity;
	}

}
