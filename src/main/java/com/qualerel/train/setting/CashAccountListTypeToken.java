/*
 * Captures ResponseTObject<GetMemberCashAccountDetailResBody> through a subclass so Gson can read
 * the generic argument when parsing the cash account list response.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetMemberCashAccountDetailResBody;
import com.qualerel.entity.ResponseTObject;

class CashAccountListTypeToken extends TypeToken<ResponseTObject<GetMemberCashAccountDetailResBody>> {
	
	final NewBondCashActivity activity;
	
	CashAccountListTypeToken(final NewBondCashActivity activity) {
		this.activity = activity;
	}
	
}
