/*
 * Captures ResponseTObject<SceneryAlipayPaymentResBody> as a full generic type, so Gson can
 * deserialize that payment reply with its body type, and keeps the payment activity as its owner.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.SceneryAlipayPaymentResBody;
import com.qualerel.entity.ResponseTObject;

/**
 *  支付宝快捷支付适配的原始TypeToken
 *
 */
class SceneryAlipayPaymentTypeToken extends TypeToken<ResponseTObject<SceneryAlipayPaymentResBody>> {
	final SceneryChoosePaymentActivity activity;

	SceneryAlipayPaymentTypeToken(SceneryChoosePaymentActivity activity) {
		this.activity = activity;
	}
}
