/*
 * Captures the generic type ResponseTObject<GetVerificationCodeRegisterResBody> so Gson can
 * deserialize the verification code response for the register activity.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetVerificationCodeRegisterResBody;
import com.qualerel.entity.ResponseTObject;

class RegisterVerificationCodeTypeToken extends TypeToken<ResponseTObject<GetVerificationCodeRegisterResBody>> {
	
	private final RegisterActivity activity;
	
	RegisterVerificationCodeTypeToken(final RegisterActivity activity) {
		this.activity = activity;
	}
	
}
