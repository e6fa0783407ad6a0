/*
 * Captures the generic type ResponseTObject<UpdatePasswordWithoutOriginalResBody> so Gson can
 * deserialize the password reset response.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.UpdatePasswordWithoutOriginalResBody;
import com.qualerel.entity.ResponseTObject;

class ResetPasswordTypeToken extends TypeToken<ResponseTObject<UpdatePasswordWithoutOriginalResBody>> {

	private final ResetPasswordActivity activity;
	
	ResetPasswordTypeToken(final ResetPasswordActivity activity) {
		this.activity = activity;
	}
	
}
