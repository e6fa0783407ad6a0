/*
 * Captures the generic type ResponseTObject<GetVerificationCodeRegisterResBody> so Gson can
 * deserialize a resent verification code response on the second registration step.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetVerificationCodeRegisterResBody;
import com.qualerel.entity.ResponseTObject;

class ResendVerificationCodeTypeToken extends TypeToken<ResponseTObject<GetVerificationCodeRegisterResBody>> {
	
	private final RegisterSecondStepActivity activity;
	
	ResendVerificationCodeTypeToken(final RegisterSecondStepActivity activity) {
		this.activity = activity;
	}
	
}
