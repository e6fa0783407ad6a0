/*
 * Carries the parameterized type ResponseTObject<GetHotelGroupByOrderListResBody> for Gson parsing
 * of a group-buy order list reply, and keeps a reference to the OrderListHotel that created it.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupByOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class HotelGroupOrderRefreshTypeToken extends TypeToken<ResponseTObject<GetHotelGroupByOrderListResBody>> {

    final OrderListHotel orderListHotel;

    HotelGroupOrderRefreshTypeToken(OrderListHotel orderListHotel) {
        super();
        this.orderListHotel = orderListHotel;
    }
}
