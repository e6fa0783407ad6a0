/*
 * Gson TypeToken that captures ResponseTObject<FlightunionpayResBody> for the vacation order's
 * UnionPay request; it also holds OrderVacationDetail.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightunionpayResBody;
import com.qualerel.entity.ResponseTObject;

class VacationUnionpayToken extends
		TypeToken<ResponseTObject<FlightunionpayResBody>> {
	final OrderVacationDetail detail;

	VacationUnionpayToken(OrderVacationDetail orderVacationDetail) {
		super();
		this.detail = orderVacationDetail;
	}
}
