/*
 * Gson type token that captures ResponseTObject<GetPayBankResBody>, so a bank-list reply parses
 * with its body class kept instead of erased.
 */
package com.qualerel.train.vacation.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetPayBankResBody;
import com.qualerel.entity.ResponseTObject;

class BankListTypeToken extends TypeToken<ResponseTObject<GetPayBankResBody>> {
	final VacationCreditCardActivity activity;

	BankListTypeToken(VacationCreditCardActivity activity) {
		this.activity = activity;
	}
}
