/*
 * Gson type token that keeps the generic type ResponseTObject<AddOrderRequireResBody> at runtime,
 * so an order requirement response can be parsed into it; it also holds the booking activity.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.AddOrderRequireResBody;

class AddOrderRequireTypeToken extends TypeToken<ResponseTObject<AddOrderRequireResBody>> {
	final VacationBookWriteOrderActivity activity;

	AddOrderRequireTypeToken(VacationBookWriteOrderActivity vacationBookWriteOrderActivity) {
		this.activity = vacationBookWriteOrderActivity;
	}
}
