/*
 * Gson type token whose getType() yields ResponseTObject<GetLineCityByKeywordResBody> for parsing
 * that generic wrapper; it keeps the city select activity.
 */
package com.qualerel.train.coach;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.Coach.GetLineCityByKeywordResBody;
import com.qualerel.entity.ResponseTObject;

class CityKeywordTypeToken extends TypeToken<ResponseTObject<GetLineCityByKeywordResBody>> {

	final CoachCitySelectActivity mActivity; 
	CityKeywordTypeToken(CoachCitySelectActivity pActivity) {
		mActivity = pActivity;
	}
}
