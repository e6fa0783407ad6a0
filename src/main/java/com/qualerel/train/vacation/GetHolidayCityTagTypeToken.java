/*
 * Gson type token that keeps the generic type ResponseTObject<GetHolidayCityTagResBody> at runtime
 * for parsing city tag responses; it also holds the city select activity.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetHolidayCityTagResBody;

class GetHolidayCityTagTypeToken extends
		TypeToken<ResponseTObject<GetHolidayCityTagResBody>> {
	final VacationCitySelectActivity activity;

	GetHolidayCityTagTypeToken(VacationCitySelectActivity vacationCitySelectActivity) {
		this.activity =  vacationCitySelectActivity;
	}
}
