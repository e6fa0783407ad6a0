/*
 * Captures the full generic type ResponseTObject<GetCommonCreditCardListResBody> through a Gson
 * TypeToken subclass, so getType() returns a Type that keeps the body's type argument for parsing.
 */
package com.qualerel.train.vacation.payment;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 *  获取信用卡列表解析
 * 
 */
class CommonCreditCardListToken extends
        TypeToken<ResponseTObject<GetCommonCreditCardListResBody>> {
    final VacationChoosePaymentActivity activity;

    CommonCreditCardListToken(VacationChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
