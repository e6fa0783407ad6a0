/*
 * Preserves ResponseTObject<GetCommonCreditCardListResBody> as a runtime type via Gson's TypeToken
 * subclassing, and stores the TravelChoosePaymentActivity that constructs it.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

class CreditCardListTypeToken extends
        TypeToken<ResponseTObject<GetCommonCreditCardListResBody>> {
    final TravelChoosePaymentActivity activity;

    CreditCardListTypeToken(TravelChoosePaymentActivity chooseActivity) {
        this.activity = chooseActivity;
    }
}
