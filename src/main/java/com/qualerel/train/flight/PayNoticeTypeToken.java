/*
 * Gson type token for ResponseTObject<GetPayNoticeResBody>, keeping the typed payment-notice body
 * when the response is parsed.
 */
package com.qualerel.train.flight;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.GetPayNoticeResBody;
import com.qualerel.entity.ResponseTObject;

class PayNoticeTypeToken extends TypeToken<ResponseTObject<GetPayNoticeResBody>> {
    final FlightInternationalChoosePaymentActivity activity;

    PayNoticeTypeToken(FlightInternationalChoosePaymentActivity activity) {
        this.activity = activity;
    }
}
