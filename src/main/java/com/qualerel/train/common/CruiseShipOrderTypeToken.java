/*
 * Gson TypeToken for the cruise order list response type
 * ResponseTObject<GetCruiseShipOrderListResBody>; the subclass keeps the generic argument readable
 * at runtime and stores the activity.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyCruiseShip.GetCruiseShipOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class CruiseShipOrderTypeToken extends
		TypeToken<ResponseTObject<GetCruiseShipOrderListResBody>> {
	final MemberWaitCommentActivity commentActivity;

	CruiseShipOrderTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
