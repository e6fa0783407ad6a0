/*
 * Gson type token that captures the full generic type ResponseTObject<GetCruiseArriveCityResBody>,
 * so a parser can read it at runtime.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetCruiseArriveCityResBody;

class CruiseArriveCityTypeToken extends
		TypeToken<ResponseTObject<GetCruiseArriveCityResBody>> {

	final VacationLeaveCityActivity activity;

	CruiseArriveCityTypeToken(VacationLeaveCityActivity a) {
		activity = a;
	}
}
