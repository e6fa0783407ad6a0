/*
 * Gson type token for ResponseTObject<SelfTripCreditCardPayReqBody>; the reply body is parsed into
 * that request-body class.
 */
package com.qualerel.train.vacation.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ReqBodyTravel.SelfTripCreditCardPayReqBody;
import com.qualerel.entity.ResponseTObject;

class SelfTripCreditCardPayToken extends
		TypeToken<ResponseTObject<SelfTripCreditCardPayReqBody>> {

	final VacationCommonCreditCardActivity activity;

	SelfTripCreditCardPayToken(VacationCommonCreditCardActivity activity) {
		this.activity = activity;
	}
}
