/*
 * Captures ResponseTObject<GetNewSceneryOrderDetailResBody> as a full generic type, so Gson can
 * deserialize an order-detail reply with its body type, and keeps the detail screen as its owner.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 获取订单详情的原始typetoken
 */
class OrderSceneryDetailTypeToken extends TypeToken<ResponseTObject<GetNewSceneryOrderDetailResBody>> {
	final OrderSceneryDetail detail;

	OrderSceneryDetailTypeToken(OrderSceneryDetail detail) {
		this.detail = detail;
	}
}
