package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryOrderListResBody;
import com.qualerel.entity.ResponseTObject;

//景点返回对象
class SceneryWaitCommentResponseType2 extends
		TypeToken<ResponseTObject<GetSceneryOrderListResBody>> {
	/**
	 * Same generic type as SceneryWaitCommentResponseType, kept as a separate TypeToken subclass
	 * for parsing.
	 */
	SceneryWaitCommentResponseType2(OrderListWaitComment orderListWaitComment) {
		 this.orderListWaitComment = orderListWaitComment;
	}
	final OrderListWaitComment orderListWaitComment;
	
}
