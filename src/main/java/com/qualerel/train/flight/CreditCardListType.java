/*
 * Gson type token for the saved credit card list reply, ResponseTObject of
 * GetCreditCardListResBody, holding FlightCreditCardActivity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

class CreditCardListType extends TypeToken<ResponseTObject<GetCreditCardListResBody>> {
	final FlightCreditCardActivity activity;

	CreditCardListType(FlightCreditCardActivity activity) {
		this.activity = activity;
	}
}
