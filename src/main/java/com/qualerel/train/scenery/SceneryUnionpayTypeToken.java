/*
 * Captures ResponseTObject<GetSceneryunionpayResBody> as a full generic type, so Gson can
 * deserialize that payment reply with its body type, and keeps the payment activity as its owner.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryunionpayResBody;
import com.qualerel.entity.ResponseTObject;

/**
 *  银联支付适配的原始TypeToken
 *
 */
class SceneryUnionpayTypeToken extends TypeToken<ResponseTObject<GetSceneryunionpayResBody>> {
	final SceneryChoosePaymentActivity activity;

	SceneryUnionpayTypeToken(SceneryChoosePaymentActivity activity) {
		this.activity = activity;
	}
}
