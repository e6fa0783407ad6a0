/*
 * Captures the full generic type ResponseTObject<FlightunionpayResBody> through a Gson TypeToken
 * subclass, so getType() returns a Type that keeps the body's type argument for parsing.
 */
package com.qualerel.train.vacation.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.FlightunionpayResBody;
import com.qualerel.entity.ResponseTObject;

/**
 *  获取银联支付参数解析
 * 
 */
class UnionpayPaymentToken extends
        TypeToken<ResponseTObject<FlightunionpayResBody>> {
    final VacationChoosePaymentActivity activity;

    UnionpayPaymentToken(VacationChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
