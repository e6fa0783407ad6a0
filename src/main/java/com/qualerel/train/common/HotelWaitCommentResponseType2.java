package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderListResBody;
import com.qualerel.entity.ResponseTObject;

//酒店返回对象
class HotelWaitCommentResponseType2 extends
		TypeToken<ResponseTObject<NewGetHotelOrderListResBody>> {
	/**
	 * Same generic type as HotelWaitCommentResponseType, kept as a separate TypeToken subclass.
	 */
	HotelWaitCommentResponseType2(OrderListWaitComment orderListWaitComment) {
		 this.orderListWaitComment = orderListWaitComment;
	}
	final OrderListWaitComment orderListWaitComment;
	
}
