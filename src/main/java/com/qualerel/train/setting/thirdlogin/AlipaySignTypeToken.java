/*
 * Captures ResponseTObject<GetAlipaySignResBody> as a Gson type, so a sign reply decodes with the
 * body that AlipayPayThread later casts.
 */
package com.qualerel.train.setting.thirdlogin;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetAlipaySignResBody;
import com.qualerel.entity.ResponseTObject;

class AlipaySignTypeToken extends TypeToken<ResponseTObject<GetAlipaySignResBody>> {
	final AlipayLoginActivity activity;

	AlipaySignTypeToken(AlipayLoginActivity activity) {
		super();
		this.activity = activity;
	}
}
