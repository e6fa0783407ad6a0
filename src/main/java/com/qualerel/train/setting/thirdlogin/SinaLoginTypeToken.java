/*
 * Captures ResponseTObject<LoginResBody> as a Gson type for decoding the Weibo bind reply.
 */
package com.qualerel.train.setting.thirdlogin;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;

class SinaLoginTypeToken extends TypeToken<ResponseTObject<LoginResBody>> {
	final SinaLoginWebActivity activity;

	SinaLoginTypeToken(SinaLoginWebActivity activity) {
		super();
		this.activity = activity;
	}
}
