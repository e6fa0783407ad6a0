/*
 * Captures ResponseTObject<NewGetHotelOrderListResBody> as a Gson TypeToken subclass, so getType()
 * keeps the type argument that erasure would otherwise drop.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderListResBody;
import com.qualerel.entity.ResponseTObject;

//酒店返回对象
class HotelWaitCommentResponseType extends
TypeToken<ResponseTObject<NewGetHotelOrderListResBody>> {
	HotelWaitCommentResponseType(OrderListWaitComment orderListWaitComment) {
		 this.orderListWaitComment = orderListWaitComment;
	}
	
	final OrderListWaitComment orderListWaitComment;
}
