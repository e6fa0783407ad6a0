/*
 * Gson type token that captures ResponseTObject<NewNonMemberSubmitHotelOrderResBody> for parsing
 * the response when a non-member submits a hotel order.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewNonMemberSubmitHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;

class NonMemberSubmitTypeToken extends TypeToken<ResponseTObject<NewNonMemberSubmitHotelOrderResBody>> {
    final HotelOrderPaymentBaseActivity activity;

    NonMemberSubmitTypeToken(HotelOrderPaymentBaseActivity activity) {
        this.activity = activity;
    }
}
