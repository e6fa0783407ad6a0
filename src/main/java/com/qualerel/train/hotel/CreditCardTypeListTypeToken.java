/*
 * Gson type token that keeps the full generic type ResponseTObject<GetCreditCardTypeListResBody>
 * for parsing the credit card type list response.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetCreditCardTypeListResBody;
import com.qualerel.entity.ResponseTObject;

class CreditCardTypeListTypeToken extends TypeToken<ResponseTObject<GetCreditCardTypeListResBody>> {
    final HotelOrderPaymentCreditCardActivity activity;

    CreditCardTypeListTypeToken(HotelOrderPaymentCreditCardActivity activity) {
        this.activity = activity;
    }
}
