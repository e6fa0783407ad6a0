package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderListResBody;
import com.qualerel.entity.ResponseTObject;

//机票返回对象
class FlightWaitCommentResponseType2 extends
		TypeToken<ResponseTObject<GetFlightOrderListResBody>> {
	/**
	 * Same generic type as FlightWaitCommentResponseType, kept as a separate TypeToken subclass.
	 */
	FlightWaitCommentResponseType2(OrderListWaitComment orderListWaitComment) {
		 this.orderListWaitComment = orderListWaitComment;
	}
	
	final OrderListWaitComment orderListWaitComment;
}
