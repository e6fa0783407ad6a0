/*
 * Gson type token for the hotel favorites response GetMembershipHotelFavariteResBody, keeping the
 * generic argument readable at runtime; it holds the favorites activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetMembershipHotelFavariteResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 酒店收藏响应类型转换
 * 
 *
 */
class HotelFavoriteResponseType extends TypeToken<ResponseTObject<GetMembershipHotelFavariteResBody>> {

	HotelAndSceneryCollectionActivity activity;
	
	HotelFavoriteResponseType(HotelAndSceneryCollectionActivity activity) {
		this.activity = activity;
	}
	
}
