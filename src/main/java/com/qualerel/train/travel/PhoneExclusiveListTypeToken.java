/*
 * Gson type token that keeps the full generic type ResponseTObject<GetPhoneExclusiveListResBody>,
 * so the exclusive list response can be parsed into it despite erasure.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyTravel.GetPhoneExclusiveListResBody;
import com.qualerel.entity.ResponseTObject;

class PhoneExclusiveListTypeToken extends TypeToken<ResponseTObject<GetPhoneExclusiveListResBody>> {

	final TravelMobileExclusiveListActivity activity;

	PhoneExclusiveListTypeToken(final TravelMobileExclusiveListActivity activity) {
		this.activity = activity;
	}

}
