/*
 * Preserves ResponseTObject<JudgeOnlineSeatResponseBody> so Gson can parse the seat-judge response
 * that the seat listeners later pass on.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.JudgeOnlineSeatResponseBody;
import com.qualerel.entity.ResponseTObject;

class JudgeOnlineSeatTypeToken extends TypeToken<ResponseTObject<JudgeOnlineSeatResponseBody>> {
	final OrderFlightDetail detail;

	JudgeOnlineSeatTypeToken(OrderFlightDetail detail) {
		this.detail = detail;
	}
}
