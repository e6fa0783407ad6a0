/*
 * Subclassing Gson's TypeToken fixes the full generic type
 * ResponseTObject<GetHaveSceneryCityListResBody> for parsing a city-list response; the stored
 * activity plays no part in the token.
 */
package com.qualerel.train.scenery.ui;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetHaveSceneryCityListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 获取有景点的城市列表请求的类型匹配对象。
 */
class CityListTypeToken extends TypeToken<ResponseTObject<GetHaveSceneryCityListResBody>>{
	final SceneryMainPageActivity activity;

	CityListTypeToken(SceneryMainPageActivity activity) {
		this.activity = activity;
	}
}
