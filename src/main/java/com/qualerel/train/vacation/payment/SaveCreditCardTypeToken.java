/*
 * Gson type token for ResponseTObject<SaveCommonCreditCardResBody>, so a save-card reply parses
 * with its body class kept.
 */
package com.qualerel.train.vacation.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.SaveCommonCreditCardResBody;
import com.qualerel.entity.ResponseTObject;

class SaveCreditCardTypeToken extends
		TypeToken<ResponseTObject<SaveCommonCreditCardResBody>> {

	final VacationCreditCardActivity activity;

	SaveCreditCardTypeToken(VacationCreditCardActivity activity) {
		this.activity = activity;
	}
}
