/*
 * Gson TypeToken that captures ResponseTObject<GetCommonCreditCardListResBody>, the credit card
 * list body from the flight package, for the vacation order screen.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

class VacationCreditCardToken extends
		TypeToken<ResponseTObject<GetCommonCreditCardListResBody>> {
	final OrderVacationDetail detail;

	VacationCreditCardToken(OrderVacationDetail orderVacationDetail) {
		super();
		this.detail = orderVacationDetail;
	}
}
