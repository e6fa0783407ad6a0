/*
 * Gson TypeToken subclass that captures ResponseTObject<NewSubmitHotelOrderResBody> so the order
 * submission response is deserialized with its body type.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewSubmitHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;

/** 酒店订单提交接口 */
class NewSubmitHotelOrderToken extends TypeToken<ResponseTObject<NewSubmitHotelOrderResBody>> {
    final HotelWriteOrderActivity activity;

    NewSubmitHotelOrderToken(HotelWriteOrderActivity hotelWriteOrderActivity) {
        activity = hotelWriteOrderActivity;
    }
}
