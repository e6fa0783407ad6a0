/*
 * Captures ResponseTObject<FlightWeixinPaymentResBody> as a Gson type for the Weixin payment
 * response, and keeps the payment activity.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightWeixinPaymentResBody;
import com.qualerel.entity.ResponseTObject;

@SuppressWarnings("serial")
class WeixinPaymentToken extends TypeToken<ResponseTObject<FlightWeixinPaymentResBody>>{
	final FlightChoosePaymentActivity activity;
	WeixinPaymentToken(FlightChoosePaymentActivity activity){
		this.activity = activity;
	}
}
