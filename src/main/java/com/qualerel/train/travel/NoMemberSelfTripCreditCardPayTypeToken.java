/*
 * Gson type token that captures ResponseTObject<NoMemberSelfTripCreditCardPayResBody> as a
 * complete generic type, which a plain Class object cannot express.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.NoMemberSelfTripCreditCardPayResBody;
import com.qualerel.entity.ResponseTObject;

class NoMemberSelfTripCreditCardPayTypeToken extends TypeToken<ResponseTObject<NoMemberSelfTripCreditCardPayResBody>> {

	final TravelCreditCardActivity activity;

	NoMemberSelfTripCreditCardPayTypeToken(TravelCreditCardActivity activity) {
		this.activity = activity;
	}
}
