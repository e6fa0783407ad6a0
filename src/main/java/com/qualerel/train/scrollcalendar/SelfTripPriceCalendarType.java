/*
 * Gson type token capturing ResponseTObject<SelfTripPriceCalendarResBody>; getType() hands the
 * self-trip price request the full generic type of its reply.
 */
package com.qualerel.train.scrollcalendar;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.SelfTripPriceCalendarResBody;
import com.qualerel.entity.ResponseTObject;

class SelfTripPriceCalendarType extends TypeToken<ResponseTObject<SelfTripPriceCalendarResBody>> {
	final ScrollCalendarActivity activity;

	SelfTripPriceCalendarType(ScrollCalendarActivity activity) {
		this.activity = activity;
	}
}
