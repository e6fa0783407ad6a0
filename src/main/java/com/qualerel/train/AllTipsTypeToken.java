/*
 * Captures ResponseTObject<GetAllTipsResBody> as a full parameterized type, which getType()
 * returns for Gson deserialization.
 */
package com.qualerel.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetAllTipsResBody;
import com.qualerel.entity.ResponseTObject;

class AllTipsTypeToken extends TypeToken<ResponseTObject<GetAllTipsResBody>> {
	final TongchengMainUIActivity activity;

	AllTipsTypeToken(TongchengMainUIActivity activity) {
		this.activity = activity;
	}
}
