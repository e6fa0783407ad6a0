/*
 * Captures the generic type ResponseTObject<GetMemberCashAccountDetailResBody> so Gson can
 * deserialize the cash account detail response envelope.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetMemberCashAccountDetailResBody;
import com.qualerel.entity.ResponseTObject;

class CashAccountDetailTypeToken extends TypeToken<ResponseTObject<GetMemberCashAccountDetailResBody>> {
	
	final NewBondCashActivity activity;
	
	CashAccountDetailTypeToken(final NewBondCashActivity activity) {
		this.activity = activity;
	}
	
}
