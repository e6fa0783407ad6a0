/*
 * Gson TypeToken that captures ResponseTObject<HolidayAlipayPaymentResBody>, so the vacation
 * payment response parses with its generic body; it also holds OrderVacationDetail.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.HolidayAlipayPaymentResBody;

class VacationAlipayToken extends TypeToken<ResponseTObject<HolidayAlipayPaymentResBody>> {
	final OrderVacationDetail detail;

	VacationAlipayToken(OrderVacationDetail orderVacationDetail) {
		super();
		this.detail = orderVacationDetail;
	}
}
