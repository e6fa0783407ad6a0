/*
 * Keeps ResponseTObject<LoginResBody> as a runtime Type for parsing, and holds the
 * WeixinLoginActivity it was built with.
 */
package com.qualerel.train.setting.thirdlogin;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;

class ThirdLoginTypeToken extends TypeToken<ResponseTObject<LoginResBody>> {
	final WeixinLoginActivity activity;

	ThirdLoginTypeToken(WeixinLoginActivity activity) {
		super();
		this.activity = activity;
	}
}
