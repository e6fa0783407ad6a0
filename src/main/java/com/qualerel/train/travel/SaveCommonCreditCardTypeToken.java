/*
 * Gson type token that keeps ResponseTObject<SaveCommonCreditCardResBody> as a full generic type
 * for parsing the save response.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.SaveCommonCreditCardResBody;
import com.qualerel.entity.ResponseTObject;

class SaveCommonCreditCardTypeToken extends TypeToken<ResponseTObject<SaveCommonCreditCardResBody>>{
	final TravelCreditCardActivity activity;

	SaveCommonCreditCardTypeToken(TravelCreditCardActivity activity) {
		this.activity = activity;
	}
}
