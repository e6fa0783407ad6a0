/*
 * Captures ResponseTObject<GetCommonCreditCardListResBody> as a Gson type for the credit card list
 * response on the payment screen.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

@SuppressWarnings("serial")
class CreditCardListToken extends
		TypeToken<ResponseTObject<GetCommonCreditCardListResBody>> {
	final FlightChoosePaymentActivity activity;
	
	CreditCardListToken(FlightChoosePaymentActivity activity){
		this.activity = activity;
	}
}
