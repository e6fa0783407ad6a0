/*
 * Gson TypeToken that captures ResponseTObject<HolidayAliSecurePayResBody>, so this vacation
 * payment response parses with its generic body; it also holds OrderVacationDetail.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.HolidayAliSecurePayResBody;

class VacationAliSecurePayToken extends TypeToken<ResponseTObject<HolidayAliSecurePayResBody>> {
	final OrderVacationDetail detail;

	VacationAliSecurePayToken(OrderVacationDetail orderVacationDetail) {
		super();
		this.detail = orderVacationDetail;
	}
}
