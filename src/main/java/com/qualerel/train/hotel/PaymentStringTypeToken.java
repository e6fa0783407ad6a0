/*
 * Gson type token that captures ResponseTObject<String> so a payment response with a String body
 * can be parsed.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class PaymentStringTypeToken extends TypeToken<ResponseTObject<String>> {
    final HotelOrderPaymentBaseActivity activity;

    PaymentStringTypeToken(HotelOrderPaymentBaseActivity activity) {
        this.activity = activity;
    }
}
