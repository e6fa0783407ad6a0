/*
 * Gson TypeToken for ResponseTObject<GetFlightOrderListResBody>; subclassing keeps the generic
 * flight order list type available at runtime, and the activity passed in is stored.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class FlightOrderListRetryTypeToken extends
		TypeToken<ResponseTObject<GetFlightOrderListResBody>> {
	final MemberWaitCommentActivity commentActivity;

	FlightOrderListRetryTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
