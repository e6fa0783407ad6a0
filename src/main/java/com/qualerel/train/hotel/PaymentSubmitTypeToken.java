/*
 * Gson type token that captures ResponseTObject<NewSubmitHotelOrderResBody> for parsing the
 * response to a hotel order submit.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewSubmitHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;

class PaymentSubmitTypeToken extends TypeToken<ResponseTObject<NewSubmitHotelOrderResBody>> {
    final HotelOrderPaymentBaseActivity activity;

    PaymentSubmitTypeToken(HotelOrderPaymentBaseActivity activity) {
        this.activity = activity;
    }
}
