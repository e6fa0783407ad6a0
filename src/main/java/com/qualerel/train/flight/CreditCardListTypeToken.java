/*
 * Gson type token that captures ResponseTObject<GetCommonCreditCardListResBody>, so the
 * credit-card list response parses into its typed body rather than a raw map.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;

class CreditCardListTypeToken extends TypeToken<ResponseTObject<GetCommonCreditCardListResBody>> {
    final FlightInternationalChoosePaymentActivity activity;

    CreditCardListTypeToken(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
