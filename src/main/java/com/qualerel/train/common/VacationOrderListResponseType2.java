package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetVacationOrderListResBody;

// 返回对象
class VacationOrderListResponseType2 extends
		TypeToken<ResponseTObject<GetVacationOrderListResBody>> {
	/**
	 * Same generic type as VacationOrderListResponseType, kept as a separate TypeToken subclass.
	 */
	VacationOrderListResponseType2(OrderListVacation orderListVacation) {
		 this.orderListVacation = orderListVacation;
	}
	
	final OrderListVacation orderListVacation;
}
