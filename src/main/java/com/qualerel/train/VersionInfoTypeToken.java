package com.qualerel.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetVersionInfoResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Captures the full generic response type for JSON parsing despite erasure.
 */
class VersionInfoTypeToken extends
		TypeToken<ResponseTObject<GetVersionInfoResBody>> {
	final TongchengMainUIActivity activity;

	VersionInfoTypeToken(TongchengMainUIActivity activity) {
		this.activity = activity;
	}
}
