/*
 * Gson type token preserving ResponseTObject<SelfTripCreditCardPayResBody> so the pay response
 * parses into its generic body type.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.SelfTripCreditCardPayResBody;
import com.qualerel.entity.ResponseTObject;

class SelfTripCreditCardPayTypeToken extends TypeToken<ResponseTObject<SelfTripCreditCardPayResBody>> {

	final TravelCreditCardActivity activity;

	SelfTripCreditCardPayTypeToken(TravelCreditCardActivity activity) {
		this.activity = activity;
	}
}
