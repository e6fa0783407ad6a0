/*
 * Gson type token preserving ResponseTObject<GetPayBankResBody>, so a pay bank response parses
 * into the right body type.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetPayBankResBody;
import com.qualerel.entity.ResponseTObject;

class PayBankTypeToken extends TypeToken<ResponseTObject<GetPayBankResBody>> {

	final TravelCreditCardActivity activity;

	PayBankTypeToken(TravelCreditCardActivity activity) {
		this.activity = activity;
	}
}
