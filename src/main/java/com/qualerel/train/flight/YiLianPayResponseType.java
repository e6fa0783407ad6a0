/*
 * Gson type token for a pay reply, ResponseTObject of FlightYiLianPayResBody, holding
 * FlightChoosePaymentActivity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightYiLianPayResBody;
import com.qualerel.entity.ResponseTObject;

class YiLianPayResponseType extends TypeToken<ResponseTObject<FlightYiLianPayResBody>> {
	final FlightChoosePaymentActivity activity;

	YiLianPayResponseType(FlightChoosePaymentActivity activity) {
		this.activity = activity;
	}
}
