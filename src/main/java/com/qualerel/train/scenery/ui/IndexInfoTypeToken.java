/*
 * Captures ResponseTObject<SceneryIndexInfoResBody>, the type IndexInfoCallback casts the parsed
 * index response to; the stored activity is not used.
 */
package com.qualerel.train.scenery.ui;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.SceneryIndexInfoResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 首页数据请求的类型匹配对象。
 */
class IndexInfoTypeToken extends TypeToken<ResponseTObject<SceneryIndexInfoResBody>>{
	final SceneryMainPageActivity activity;

	IndexInfoTypeToken(SceneryMainPageActivity activity) {
		this.activity = activity;
	}
}
