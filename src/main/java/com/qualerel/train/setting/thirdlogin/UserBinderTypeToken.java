/*
 * Captures ResponseTObject<LoginResBody> as a Gson type so the user-binding reply decodes with its
 * typed body.
 */
package com.qualerel.train.setting.thirdlogin;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.LoginResBody;
import com.qualerel.entity.ResponseTObject;

class UserBinderTypeToken extends TypeToken<ResponseTObject<LoginResBody>> {
	final UserBinderActivity activity;

	UserBinderTypeToken(UserBinderActivity activity) {
		super();
		this.activity = activity;
	}
}
