/*
 * Gson type token that keeps the generic type ResponseTObject<GetmemberordercountResBody> at
 * runtime, so the member order count response can be deserialized.
 */
package com.qualerel.train.scenery;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetmemberordercountResBody;
import com.qualerel.entity.ResponseTObject;

class MemberOrderCountToken extends
		TypeToken<ResponseTObject<GetmemberordercountResBody>> {
	final SceneryOrderByRealNameActivity activity;

	MemberOrderCountToken(SceneryOrderByRealNameActivity activity) {
		this.activity = activity;
	}
}
