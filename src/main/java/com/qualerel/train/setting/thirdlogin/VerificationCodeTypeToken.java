/*
 * Captures ResponseTObject<GetVerificationCodeResBody> as a Gson type so the SMS-code request's
 * reply decodes with its typed body.
 */
package com.qualerel.train.setting.thirdlogin;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetVerificationCodeResBody;
import com.qualerel.entity.ResponseTObject;

class VerificationCodeTypeToken extends TypeToken<ResponseTObject<GetVerificationCodeResBody>> {
	final VerificationCodeActivity activity;

	VerificationCodeTypeToken(VerificationCodeActivity activity) {
		super();
		this.activity = activity;
	}
}
