/*
 * Captures ResponseTObject<LoginResBody> as a Gson type so a login-check reply decodes with its
 * typed body.
 */
package com.qualerel.train.setting.thirdlogin;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;

class LoginCheckTypeToken extends TypeToken<ResponseTObject<LoginResBody>> {
	final LoginCheckActivity activity;

	LoginCheckTypeToken(LoginCheckActivity activity) {
		super();
		this.activity = activity;
	}
}
