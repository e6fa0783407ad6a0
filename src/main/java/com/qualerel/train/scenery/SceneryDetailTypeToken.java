/*
 * Captures ResponseTObject<NewGetSceneryDetailResBody> so Gson can deserialize a scenery-detail
 * reply with its body type, and keeps the order detail screen as its owner.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.NewGetSceneryDetailResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 获取景区详情的原始typetoken
 */
class SceneryDetailTypeToken extends TypeToken<ResponseTObject<NewGetSceneryDetailResBody>> {
	final OrderSceneryDetail detail;

	SceneryDetailTypeToken(OrderSceneryDetail detail) {
		this.detail = detail;
	}
}
