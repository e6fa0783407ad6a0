/*
 * Captures the generic type ResponseTObject<UpdatePasswordResBody> so Gson can deserialize the
 * password update response.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.UpdatePasswordResBody;
import com.qualerel.entity.ResponseTObject;

class UpdatePasswordTypeToken extends TypeToken<ResponseTObject<UpdatePasswordResBody>> {

	private final UpdatePasswordActivity activity;
	
	UpdatePasswordTypeToken(final UpdatePasswordActivity activity) {
		this.activity = activity;
	}
	
}
