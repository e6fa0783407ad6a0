/*
 * Captures the full generic type ResponseTObject<HolidayAlipayPaymentResBody> through a Gson
 * TypeToken subclass, so getType() returns a Type that keeps the body's type argument for parsing.
 */
package com.qualerel.train.vacation.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.HolidayAlipayPaymentResBody;

/**
 *  获取支付宝支付参数解析
 * 
 */
class AlipayPaymentToken extends
        TypeToken<ResponseTObject<HolidayAlipayPaymentResBody>> {
    final VacationChoosePaymentActivity activity;

    AlipayPaymentToken(VacationChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
