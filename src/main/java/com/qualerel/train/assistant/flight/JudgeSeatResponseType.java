/*
 * Gson TypeToken that captures ResponseTObject<JudgeOnlineSeatResponseBody>, so the reply's
 * generic type survives erasure; it keeps the AssistantPushLogDetailActivity that created it.
 */
package com.qualerel.train.assistant.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.JudgeOnlineSeatResponseBody;
import com.qualerel.entity.ResponseTObject;

class JudgeSeatResponseType extends
		TypeToken<ResponseTObject<JudgeOnlineSeatResponseBody>> {
	final AssistantPushLogDetailActivity activity;

	JudgeSeatResponseType(AssistantPushLogDetailActivity activity) {
		this.activity = activity;
	}
}
