/*
 * Carries the parameterized type ResponseTObject<GetHotelLeftOrderListResBody> so Gson can parse
 * an hourly-room order list reply, and keeps a reference to the owning OrderListHotel.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelLeftOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class HotelLeftOrderListTypeToken extends
        TypeToken<ResponseTObject<GetHotelLeftOrderListResBody>> {

    final OrderListHotel orderListHotel;

    HotelLeftOrderListTypeToken(OrderListHotel orderListHotel) {
        super();
        this.orderListHotel = orderListHotel;
    }
}
