/*
 * Gson type token capturing ResponseTObject<GetPriceCalendarResBody>; getType() hands the scenery
 * price calendar request the full generic type of its reply.
 */
package com.qualerel.train.scrollcalendar;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetPriceCalendarResBody;
import com.qualerel.entity.ResponseTObject;

class PriceCalendarType extends TypeToken<ResponseTObject<GetPriceCalendarResBody>> {
	final ScrollCalendarActivity activity;

	PriceCalendarType(ScrollCalendarActivity activity) {
		this.activity = activity;
	}
}
