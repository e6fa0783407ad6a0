package com.qualerel.train.common;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderListResBody;
import com.qualerel.entity.ResponseTObject;

/**
 * Subclass that keeps ResponseTObject<NewGetHotelOrderListResBody> available at runtime for
 * parsing the hotel order list reply.
 */
class HotelOrderListTypeToken2 extends
        TypeToken<ResponseTObject<NewGetHotelOrderListResBody>> {
    final OrderListHotel orderListHotel;

    HotelOrderListTypeToken2(OrderListHotel orderListHotel) {
        super();
        this.orderListHotel = orderListHotel;
    }
}
