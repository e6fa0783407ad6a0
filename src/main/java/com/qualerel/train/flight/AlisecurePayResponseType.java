/*
 * Subclassing Gson's TypeToken keeps the full generic type ResponseTObject of a flight payment
 * body, so getType() can drive parsing; the activity is only stored.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightAlisecurePayResBody;
import com.qualerel.entity.ResponseTObject;

class AlisecurePayResponseType extends TypeToken<ResponseTObject<FlightAlisecurePayResBody>> {
	final FlightChoosePaymentActivity activity;

	AlisecurePayResponseType(FlightChoosePaymentActivity activity) {
		this.activity = activity;
	}
}
