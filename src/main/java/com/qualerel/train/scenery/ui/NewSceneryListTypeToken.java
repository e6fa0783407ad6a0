package com.qualerel.train.scenery.ui;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 获取景点列表请求的类型匹配对象。
 */
class NewSceneryListTypeToken extends TypeToken<ResponseTObject<GetNewSceneryListResBody>> {
	/**
	 * The activity field is not part of the captured type.
	 */
	final SceneryDetailNoBuyActivity activity;

	NewSceneryListTypeToken(SceneryDetailNoBuyActivity activity) {
		this.activity = activity;
	}
}
