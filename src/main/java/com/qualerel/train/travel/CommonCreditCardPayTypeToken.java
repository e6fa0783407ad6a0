/*
 * Gson type token that keeps the full generic type ResponseTObject<SelfTripCreditCardPayReqBody>,
 * which erasure would drop, so JSON can be parsed into it.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ReqBodyTravel.SelfTripCreditCardPayReqBody;
import com.qualerel.entity.ResponseTObject;

class CommonCreditCardPayTypeToken extends TypeToken<ResponseTObject<SelfTripCreditCardPayReqBody>>{
	final TravelCommonCreditCardActivity activity;

	CommonCreditCardPayTypeToken(TravelCommonCreditCardActivity activity) {
		this.activity = activity;
	}
}
