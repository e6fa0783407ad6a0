/*
 * Captures the full generic type ResponseTObject<HolidayWeixinPaymentResBody> through a Gson
 * TypeToken subclass, so getType() keeps the body's type argument for parsing.
 */
package com.qualerel.train.vacation.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.HolidayWeixinPaymentResBody;

/**
 * 获取微信支付参数解析
 * 
 */
class WeixinPaymentToken extends
		TypeToken<ResponseTObject<HolidayWeixinPaymentResBody>> {
	final VacationChoosePaymentActivity activity;

	WeixinPaymentToken(VacationChoosePaymentActivity activity) {
		this.activity = activity;
	}
}
