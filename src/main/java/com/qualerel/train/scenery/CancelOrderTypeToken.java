/*
 * Captures the full generic type ResponseTObject<CancelOrderResBody> for Gson, so a cancel-order
 * reply deserializes with its body type intact, and keeps the detail screen as its owner.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.CancelOrderResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * 取消订单的原始typetoken
 */
class CancelOrderTypeToken extends TypeToken<ResponseTObject<CancelOrderResBody>> {
	final OrderSceneryDetail detail;

	CancelOrderTypeToken(OrderSceneryDetail detail) {
		this.detail = detail;
	}
}
