/*
 * Captures ResponseTObject<SceneryWeixinPaymentResBody> as a full generic type, so Gson can
 * deserialize that payment reply with its body type, and keeps the payment activity as its owner.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.SceneryWeixinPaymentResBody;
import com.qualerel.entity.ResponseTObject;

/**
 *  微信支付适配的原始TypeToken
 *
 */
class SceneryWeixinPaymentTypeToken extends TypeToken<ResponseTObject<SceneryWeixinPaymentResBody>> {
	final SceneryChoosePaymentActivity activity;

	SceneryWeixinPaymentTypeToken(SceneryChoosePaymentActivity activity) {
		this.activity = activity;
	}
}
