/*
 * Gson type token that keeps the generic type ResponseTObject<HolidaySubmitOrderResBody> at
 * runtime for parsing order submit responses; it also holds the order form activity.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.vacation.HolidaySubmitOrderResBody;

class HolidaySubmitOrderTypeToken extends TypeToken<ResponseTObject<HolidaySubmitOrderResBody>> {
	final VacationWriteOrderActivity activity;

	HolidaySubmitOrderTypeToken(VacationWriteOrderActivity vacationWriteOrderActivity) {
		this.activity = vacationWriteOrderActivity;
	}
}
