/*
 * Gson type token capturing ResponseTObject<CalendarHolidayResBody>; its getType() gives the
 * holiday request its full generic reply type.
 */
package com.qualerel.train.scrollcalendar;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.CalendarHolidayResBody;
import com.qualerel.entity.ResponseTObject;

class CalendarHolidayType extends TypeToken<ResponseTObject<CalendarHolidayResBody>> {
	final ScrollCalendarActivity activity;

	CalendarHolidayType(ScrollCalendarActivity activity) {
		this.activity = activity;
	}
}
