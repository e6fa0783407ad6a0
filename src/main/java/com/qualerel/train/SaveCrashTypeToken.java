/*
 * Gson type token that captures ResponseTObject<SaveClientCrashResBody>, so the generic body type
 * survives when a crash-save response is parsed.
 */
package com.qualerel.train;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.SaveClientCrashResBody;
import com.qualerel.entity.ResponseTObject;

class SaveCrashTypeToken extends TypeToken<ResponseTObject<SaveClientCrashResBody>> {
	final LoadingActivity activity;

	SaveCrashTypeToken(LoadingActivity activity) {
		this.activity = activity;
	}
}
