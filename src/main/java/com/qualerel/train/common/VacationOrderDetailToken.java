/*
 * Gson TypeToken that captures ResponseTObject<GetHolidayOrderDetailResBody>, so the vacation
 * order detail response parses with its generic body; it also holds OrderVacationDetail.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetHolidayOrderDetailResBody;

class VacationOrderDetailToken extends
		TypeToken<ResponseTObject<GetHolidayOrderDetailResBody>> {
	final OrderVacationDetail detail;

	VacationOrderDetailToken(OrderVacationDetail orderVacationDetail) {
		super();
		this.detail = orderVacationDetail;
	}
}
