/*
 * Captures ResponseTObject<GetFlightOrderListResBody> as a Gson TypeToken subclass, so getType()
 * keeps the type argument that erasure would otherwise drop.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResponseTObject;

//机票返回对象
class FlightWaitCommentResponseType extends
		TypeToken<ResponseTObject<GetFlightOrderListResBody>> {
	FlightWaitCommentResponseType(OrderListWaitComment orderListWaitComment) {
		 this.orderListWaitComment = orderListWaitComment;
	}
	
	final OrderListWaitComment orderListWaitComment;
}
