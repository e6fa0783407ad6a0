/*
 * Gson type token whose getType() yields ResponseTObject<FlightWeixinPaymentResBody>, the same
 * body type as WeixinPaymentTypeToken; it also keeps the activity it was created for.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightWeixinPaymentResBody;
import com.qualerel.entity.ResponseTObject;

class WeixinPaymentResultTypeToken extends TypeToken<ResponseTObject<FlightWeixinPaymentResBody>>{
	final WebViewActivity activity;
	
	WeixinPaymentResultTypeToken(WebViewActivity activity1) {
		activity = activity1;
	}
}
