/*
 * Gson type token that captures ResponseTObject<GetRecomendLineInfoResBody>, so this generic
 * response type is available when parsing.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetRecomendLineInfoResBody;

class RecommendLineTypeToken extends TypeToken<ResponseTObject<GetRecomendLineInfoResBody>> {

	final VacationMainFragmentActivity activity;

	RecommendLineTypeToken(VacationMainFragmentActivity a) {
		activity = a;
	}

}
