/*
 * Captures the full generic type ResponseTObject<DeleteCommonCreditCardResBody> so that getType()
 * can drive parsing of the delete response; the activity reference is stored but not read here.
 */
package com.qualerel.train.common.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.DeleteCommonCreditCardResBody;
import com.qualerel.entity.ResponseTObject;

class DeleteCardResponseType extends TypeToken<ResponseTObject<DeleteCommonCreditCardResBody>> {
	
	final CommonCreditCardListActivity activity;
	
	DeleteCardResponseType(CommonCreditCardListActivity activity) {
		this.activity = activity;
	}
}
