/*
 * Gson TypeToken capturing ResponseTObject<GetFlightOrderListResBody> so a flight order list
 * response can be parsed with its generic type intact; it also keeps the activity.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class FlightOrderListTypeToken extends
		TypeToken<ResponseTObject<GetFlightOrderListResBody>> {
	final MemberWaitCommentActivity commentActivity;

	FlightOrderListTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
