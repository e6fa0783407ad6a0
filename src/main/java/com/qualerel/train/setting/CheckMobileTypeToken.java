/*
 * Captures the generic type ResponseTObject<CheckMobileRegisterResBody> so Gson can deserialize
 * the mobile check response during the first registration step.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.CheckMobileRegisterResBody;
import com.qualerel.entity.ResponseTObject;

class CheckMobileTypeToken extends TypeToken<ResponseTObject<CheckMobileRegisterResBody>> {
	
	private final RegisterFirstStepActivity activity;
	
	CheckMobileTypeToken(final RegisterFirstStepActivity activity) {
		this.activity = activity;
	}
	
}
