/*
 * Captures ResponseTObject<GetSceneryOrderListResBody> as a Gson TypeToken subclass, so getType()
 * keeps the type argument that erasure would otherwise drop.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetSceneryOrderListResBody;
import com.qualerel.entity.ResponseTObject;

//景点返回对象
class SceneryWaitCommentResponseType extends
		TypeToken<ResponseTObject<GetSceneryOrderListResBody>> {
	SceneryWaitCommentResponseType(OrderListWaitComment orderListWaitComment) {
		 this.orderListWaitComment = orderListWaitComment;
	}
	
	final OrderListWaitComment orderListWaitComment;
}
