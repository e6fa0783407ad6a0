/*
 * Supplies Gson with the full type ResponseTObject<GetHotelGroupByOrderListResBody> for parsing
 * group-buy hotel order lists, and holds the OrderListHotel it belongs to.
 */
package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupByOrderListResBody;
import com.qualerel.entity.ResponseTObject;

class HotelGroupOrderTypeToken extends TypeToken<ResponseTObject<GetHotelGroupByOrderListResBody>> {

    final OrderListHotel orderListHotel;

    HotelGroupOrderTypeToken(OrderListHotel orderListHotel) {
        super();
        this.orderListHotel = orderListHotel;
    }
}
