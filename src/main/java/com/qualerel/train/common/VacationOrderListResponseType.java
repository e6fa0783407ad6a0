/*
 * Captures ResponseTObject<GetVacationOrderListResBody> as a Gson TypeToken subclass, so getType()
 * keeps the type argument that erasure would otherwise drop.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetVacationOrderListResBody;

//出境游返回对象
class VacationOrderListResponseType extends
		TypeToken<ResponseTObject<GetVacationOrderListResBody>> {
	VacationOrderListResponseType(OrderListVacation orderListVacation) {
		 this.orderListVacation = orderListVacation;
	}
	
	final OrderListVacation orderListVacation;
}
