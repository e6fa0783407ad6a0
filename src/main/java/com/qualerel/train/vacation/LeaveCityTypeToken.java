/*
 * Gson type token for ResponseTObject<GetCruiseArriveCityResBody>, the same generic response type
 * that CruiseArriveCityTypeToken captures.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetCruiseArriveCityResBody;

class LeaveCityTypeToken extends TypeToken<ResponseTObject<GetCruiseArriveCityResBody>> {

	final VacationLeaveCityActivity activity;
	LeaveCityTypeToken(VacationLeaveCityActivity a) {
		activity = a;
	}
}
