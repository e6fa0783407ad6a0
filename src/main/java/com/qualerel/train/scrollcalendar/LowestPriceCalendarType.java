/*
 * Gson type token capturing ResponseTObject<GetLowestPriceCalendarResBody>; getType() gives the
 * flight lowest-price request the full generic type of its reply.
 */
package com.qualerel.train.scrollcalendar;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetLowestPriceCalendarResBody;
import com.qualerel.entity.ResponseTObject;

class LowestPriceCalendarType extends TypeToken<ResponseTObject<GetLowestPriceCalendarResBody>> {
	final ScrollCalendarActivity activity;

	LowestPriceCalendarType(ScrollCalendarActivity activity) {
		this.activity = activity;
	}
}
