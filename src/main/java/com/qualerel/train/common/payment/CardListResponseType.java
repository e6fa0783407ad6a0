/*
 * Captures the full generic type ResponseTObject<GetCommonCreditCardListResBody> so that getType()
 * can drive parsing of the card list response; the activity reference is stored but not read here.
 */
package com.qualerel.train.common.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

class CardListResponseType extends TypeToken<ResponseTObject<GetCommonCreditCardListResBody>> {
	
	final CommonCreditCardListActivity activity;
	
	CardListResponseType(CommonCreditCardListActivity activity) {
		this.activity = activity;
	}
}
