/*
 * Gson type token that captures ResponseTObject<String> for the credit card payment screen's
 * responses with a String body.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class PaymentCreditCardStringTypeToken extends TypeToken<ResponseTObject<String>> {
    final HotelOrderPaymentCreditCardActivity activity;

    PaymentCreditCardStringTypeToken(HotelOrderPaymentCreditCardActivity activity) {
        this.activity = activity;
    }
}
