/*
 * Gson type token that captures ResponseTObject<String> so a response can be parsed with a String
 * body.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;

class CreditCardStringTypeToken extends TypeToken<ResponseTObject<String>> {
    final HotelOrderCreditCardSelectActivity activity;

    CreditCardStringTypeToken(HotelOrderCreditCardSelectActivity activity) {
        this.activity = activity;
    }
}
