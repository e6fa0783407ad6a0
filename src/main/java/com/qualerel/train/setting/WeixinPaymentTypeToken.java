/*
 * Gson type token whose getType() yields ResponseTObject<FlightWeixinPaymentResBody>, so a payment
 * response can be parsed into that generic type; it keeps the WebViewActivity it was created for.
 */
package com.qualerel.train.setting;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightWeixinPaymentResBody;
import com.qualerel.entity.ResponseTObject;

//微信支付返回数据类型：WeixinPaymentTypeToken
class WeixinPaymentTypeToken extends TypeToken<ResponseTObject<FlightWeixinPaymentResBody>>{
	final WebViewActivity activity;
	
	WeixinPaymentTypeToken(WebViewActivity activity1) {
		activity = activity1;
	}
}
