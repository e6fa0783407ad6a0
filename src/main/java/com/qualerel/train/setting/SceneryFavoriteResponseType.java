/*
 * Gson type token for the scenery favorites response GetMembershipSceneryFavariteResBody, keeping
 * the generic argument readable at runtime; it holds the favorites activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetMembershipSceneryFavariteResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 景区收藏响应类型转换
 * 
 * 
 */
class SceneryFavoriteResponseType extends TypeToken<ResponseTObject<GetMembershipSceneryFavariteResBody>> {

	HotelAndSceneryCollectionActivity activity;
	
	SceneryFavoriteResponseType(HotelAndSceneryCollectionActivity activity) {
		this.activity = activity;
	}
	
}
