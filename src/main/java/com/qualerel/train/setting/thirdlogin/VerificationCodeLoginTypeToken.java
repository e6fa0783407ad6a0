/*
 * Captures ResponseTObject<LoginResBody> as a Gson type so the phone-bind reply decodes with its
 * typed body.
 */
package com.qualerel.train.setting.thirdlogin;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;

class VerificationCodeLoginTypeToken extends TypeToken<ResponseTObject<LoginResBody>> {
	final VerificationCodeActivity activity;

	VerificationCodeLoginTypeToken(VerificationCodeActivity activity) {
		super();
		this.activity = activity;
	}
}
