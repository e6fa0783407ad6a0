/*
 * Gson TypeToken subclass that captures ResponseTObject<NewNonMemberSubmitHotelOrderResBody> for
 * deserializing the non-member order submission response.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewNonMemberSubmitHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;

/** 酒店非会员下单接口 */
class NewNonMemberSubmitHotelOrderToken extends TypeToken<ResponseTObject<NewNonMemberSubmitHotelOrderResBody>> {
    final HotelWriteOrderActivity activity;

    NewNonMemberSubmitHotelOrderToken(HotelWriteOrderActivity hotelWriteOrderActivity) {
        activity = hotelWriteOrderActivity;
    }
}
