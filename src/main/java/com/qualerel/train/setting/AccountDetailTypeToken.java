/*
 * Captures the full generic type ResponseTObject<GetMemberAccountDetailResBody> for Gson, which
 * reads the type argument from this subclass's declared superclass.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetMemberAccountDetailResBody;
import com.qualerel.entity.ResponseTObject;

class AccountDetailTypeToken extends TypeToken<ResponseTObject<GetMemberAccountDetailResBody>> {
	
	final NewBondCashActivity activity;
	
	AccountDetailTypeToken(final NewBondCashActivity activity) {
		this.activity = activity;
	}
	
}
