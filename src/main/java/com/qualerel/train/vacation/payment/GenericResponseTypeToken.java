/*
 * Gson type token for ResponseTObject<Object>; with it Gson keeps the reply body in its untyped
 * form of maps, lists, strings and numbers.
 */
package com.qualerel.train.vacation.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class GenericResponseTypeToken extends TypeToken<ResponseTObject<Object>> {

	final VacationCreditCardActivity activity;

	GenericResponseTypeToken(VacationCreditCardActivity activity) {
		this.activity = activity;
	}
}
