/*
 * Captures the generic type ResponseTObject<RegisterResBody> so Gson can deserialize the
 * registration result envelope.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.RegisterResBody;
import com.qualerel.entity.ResponseTObject;

class RegisterResultTypeToken extends TypeToken<ResponseTObject<RegisterResBody>> {
	
	private final RegisterSecondStepActivity activity;
	
	RegisterResultTypeToken(final RegisterSecondStepActivity activity) {
		this.activity = activity;
	}
	
}
