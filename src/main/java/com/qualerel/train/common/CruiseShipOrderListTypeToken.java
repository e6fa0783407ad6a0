/*
 * Gson TypeToken that captures ResponseTObject<GetCruiseShipOrderListResBody>, so cruise order
 * list responses parse with the full generic type; it also holds the given activity.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyCruiseShip.GetCruiseShipOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class CruiseShipOrderListTypeToken extends
		TypeToken<ResponseTObject<GetCruiseShipOrderListResBody>> {
	final MemberWaitCommentActivity commentActivity;

	CruiseShipOrderListTypeToken(MemberWaitCommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}
}
