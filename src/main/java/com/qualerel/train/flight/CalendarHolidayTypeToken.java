/*
 * Gson TypeToken subclass whose getType() yields ResponseTObject<CalendarHolidayResBody>, so a
 * response parses with its generic body type intact.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.CalendarHolidayResBody;
import com.qualerel.entity.ResponseTObject;

class CalendarHolidayTypeToken extends TypeToken<ResponseTObject<CalendarHolidayResBody>> {

	final FlightBackScrollCalendarActivity activity;
	
	CalendarHolidayTypeToken(
			FlightBackScrollCalendarActivity activity) {
		this.activity = activity;
	}
	
}
