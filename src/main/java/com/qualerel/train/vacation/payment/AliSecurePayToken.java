/*
 * Captures the full generic type ResponseTObject<HolidayAliSecurePayResBody> through a Gson
 * TypeToken subclass, so getType() returns a Type that keeps the body's type argument for parsing.
 */
package com.qualerel.train.vacation.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.HolidayAliSecurePayResBody;

/**
 *  获取支付宝安全支付信息解析
 * 
 */
class AliSecurePayToken extends
        TypeToken<ResponseTObject<HolidayAliSecurePayResBody>> {
    final VacationChoosePaymentActivity activity;

    AliSecurePayToken(VacationChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
