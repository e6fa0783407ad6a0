/*
 * Captures the generic type ResponseTObject<LoginResBody> so Gson can decode a login reply with
 * its typed body.
 */
package com.qualerel.train.setting.thirdlogin;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;

class AlipayLoginTypeToken extends TypeToken<ResponseTObject<LoginResBody>> {
	final AlipayLoginActivity activity;

	AlipayLoginTypeToken(AlipayLoginActivity activity) {
		super();
		this.activity = activity;
	}
}
