/*
 * Subclassing Gson's TypeToken keeps ResponseTObject<GetLowestPriceCalendarResBody> available at
 * runtime despite erasure, so Gson can parse into that exact type.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetLowestPriceCalendarResBody;
import com.qualerel.entity.ResponseTObject;

class LowestPriceCalendarTypeToken extends TypeToken<ResponseTObject<GetLowestPriceCalendarResBody>> {
	final FlightListActivity activity;

	LowestPriceCalendarTypeToken(FlightListActivity activity) {
		super();
		this.activity = activity;
	}
}
