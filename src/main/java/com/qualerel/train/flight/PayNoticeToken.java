/*
 * Captures ResponseTObject<GetPayNoticeResBody> as a Gson type for the payment notice response on
 * the payment screen.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetPayNoticeResBody;
import com.qualerel.entity.ResponseTObject;

@SuppressWarnings("serial")
class PayNoticeToken extends TypeToken<ResponseTObject<GetPayNoticeResBody>> {
	final FlightChoosePaymentActivity activity;

	PayNoticeToken(FlightChoosePaymentActivity activity) {
		this.activity = activity;
	}
}
