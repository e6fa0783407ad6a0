/*
 * Captures ResponseTObject<GetPayListResBody> so Gson can deserialize the reply listing payment
 * methods with its body type, and keeps the payment activity as its owner.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetPayListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 *  景点支付列表的原始TypeToken
 *
 */
class ScenerypayListTypeToken extends TypeToken<ResponseTObject<GetPayListResBody>> {
	final SceneryChoosePaymentActivity activity;

	ScenerypayListTypeToken(SceneryChoosePaymentActivity activity) {
		this.activity = activity;
	}
}
