/*
 * Subclasses TypeToken to fix the generic type ResponseTObject<GetCityListResBody> for the city
 * list request. The activity field is only stored.
 */
package com.qualerel.train.strategy;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyStrategy.GetCityListResBody;
import com.qualerel.entity.ResponseTObject;

class CityListTypeToken extends TypeToken<ResponseTObject<GetCityListResBody>> {
	final StrategyCitySelectActivity activity;

	CityListTypeToken(StrategyCitySelectActivity activity) {
		this.activity = activity;
	}
}
