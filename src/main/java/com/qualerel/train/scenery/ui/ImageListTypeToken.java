/*
 * Captures ResponseTObject<GetSceneryImageListResBody> so Gson builds the image-list response that
 * ImageListCallback casts; the activity field is unused by the token.
 */
package com.qualerel.train.scenery.ui;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryImageListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 获取景点图片列表的请求类型匹配对象。
 */
class ImageListTypeToken extends TypeToken<ResponseTObject<GetSceneryImageListResBody>> {
	final SceneryDetailNoBuyActivity activity;

	ImageListTypeToken(SceneryDetailNoBuyActivity activity) {
		this.activity = activity;
	}
}
