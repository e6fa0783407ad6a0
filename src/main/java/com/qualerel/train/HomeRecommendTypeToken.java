/*
 * Captures ResponseTObject<HomeRecommendResList> as a full parameterized type, which getType()
 * returns for Gson deserialization.
 */
package com.qualerel.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.common.HomeRecommendResList;

class HomeRecommendTypeToken extends TypeToken<ResponseTObject<HomeRecommendResList>> {

	final TongchengMainUIActivity activity;

	HomeRecommendTypeToken(TongchengMainUIActivity activity) {
		this.activity = activity;
	}

}
