/*
 * Gson type token for the save-card reply, ResponseTObject of SaveCommonCreditCardResBody, holding
 * FlightCreditCardActivity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.SaveCommonCreditCardResBody;
import com.qualerel.entity.ResponseTObject;

class SaveCommonCardType extends TypeToken<ResponseTObject<SaveCommonCreditCardResBody>> {
	final FlightCreditCardActivity activity;

	SaveCommonCardType(FlightCreditCardActivity activity) {
		this.activity = activity;
	}
}
