/*
 * Gson type token that keeps the full generic type ResponseTObject<AddRecieverResBody> at runtime,
 * so a response for adding a receiver can be deserialized.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.AddRecieverResBody;
import com.qualerel.entity.ResponseTObject;

// 景区地址－新增收件人
class AddReceiverToken extends
		TypeToken<ResponseTObject<AddRecieverResBody>> {
	final SceneryNewAddressActivity activity;

	AddReceiverToken(SceneryNewAddressActivity activity) {
		this.activity = activity;
	}
}
