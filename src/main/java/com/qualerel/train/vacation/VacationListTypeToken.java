/*
 * Gson TypeToken subclass capturing ResponseTObject<GetHolidayLineListResBody>; requestLines
 * passes its type to loadDataPage so line-list replies keep their body type.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetHolidayLineListResBody;

class VacationListTypeToken extends
		TypeToken<ResponseTObject<GetHolidayLineListResBody>> {
	final VacationListFragment fragment;

	VacationListTypeToken(VacationListFragment parent) {
		fragment = parent;
	}
}
