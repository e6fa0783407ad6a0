/*
 * Captures ResponseTObject<SceneryAlisecurePayResBody> as a full generic type, so Gson can
 * deserialize that payment reply with its body type, and keeps the payment activity as its owner.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.SceneryAlisecurePayResBody;
import com.qualerel.entity.ResponseTObject;

/**
 *  支付宝支付适配的原始TypeToken
 *
 */
class SceneryAlisecurePayTypeToken extends TypeToken<ResponseTObject<SceneryAlisecurePayResBody>> {
	final SceneryChoosePaymentActivity activity;

	SceneryAlisecurePayTypeToken(SceneryChoosePaymentActivity activity) {
		this.activity = activity;
	}
}
